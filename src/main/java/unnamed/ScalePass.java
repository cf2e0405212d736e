package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScalePass extends LayoutPass {
    @Override
    public List<FilterContext> layoutNodes(Path path) {
        FilterContext a = path.getOrigin();
        FilterContext c = path.nodes.get(0).position;
        if (path.nodes.size() > 1)
            c.addInPlace(path.nodes.get(1).position);
        c.withLength(spacing * path.getScale());
        List d;
        (d = new ArrayList<FilterContext>(3)).add(a.addInPlace(c));
        return d;
    }

    public ScalePass(float a) {
        super(a);
    }
}
