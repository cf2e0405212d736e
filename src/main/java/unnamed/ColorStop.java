package unnamed;

public class ColorStop
{
    private final IntersectKind parent;
    private final Segment color;
    private float[] offsets;

    private ColorStop( IntersectKind kind )
    {
        this(kind, null, 0.0F, 0.0F);
    }

    private ColorStop( IntersectKind kind, Segment segment, float first, float second )
    {
        parent = kind;
        color = segment;
        offsets = new float[]
                {
                        first, second
                };
    }

    public boolean isValid()
    {
        return parent == IntersectKind.INTERSECTING &&
                ( offsets[0] >= 0.0F ) && ( offsets[0] <= 1.0F ) &&
                ( offsets[1] >= 0.0F ) && ( offsets[1] <= 1.0F );
    }

    public Segment getColor()
    {
        return color.copy();
    }

    public IntersectKind getParent()
    {
        return parent;
    }

    public float[] getOffsets()
    {
        return offsets;
    }

    @Override
    public String toString()
    {
        return StringTable.text("") + parent + MessageTable.text("") + color;
    }

    public float getAlpha()
    {
        return color.dotProduct();
    }

    public ColorStop( IntersectKind kind, ColorContext context )
    {
        this( kind );
    }

    public ColorStop( IntersectKind kind, Segment segment, float first, float second,
            ColorContext context )
    {
        this( kind, segment, first, second );
    }
}
