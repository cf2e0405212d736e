package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContainerNode extends TreeNode implements NodeContainer {
    public List<TreeNode> children;
    public int right;
    public int top;
    public int bottom;
    public int left;

    public BasicNode addBasicChild(SourceRegion source) {
        BasicNode newNode = new BasicNode(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    public int getLeft() {
        return this.left;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getRight() {
        return this.right;
    }

    public List<TreeNode> getChildren() {
        return this.children;
    }

    public ContainerNode(TreeNode aParent, Region aRegion) {
        super(aParent, aRegion);
        this.children = new ArrayList();
        this.left = 0;
        this.top = 0;
        this.right = 1023;
        this.bottom = 255;
    }

    public ElementNode addElementChild(SourceRegion source) {
        ElementNode newNode = new ElementNode(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    // counts the direct children plus all of their descendants
    @Override
    public int countNodes() {
        int count = this.children.size();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            TreeNode child = (TreeNode) it.next();
            count += child.countNodes();
        }
        return count;
    }

    public int getTop() {
        return this.top;
    }

    public ValueNode addValueChild(SourceRegion source, int value) {
        ValueNode newNode = new ValueNode(this, source);
        newNode.source = source;
        newNode.setValue(value);
        this.children.add(newNode);
        return newNode;
    }

    public ContainerNode addGroupChild(SourceRegion source) {
        ContainerNode newNode = new ContainerNode(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    public EntryNode addEntryChild(SourceRegion source) {
        EntryNode newNode = new EntryNode(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    public void setBounds(int value1, int value2, int value3, int value4) {
        this.left = value1;
        this.top = value2;
        this.right = value3;
        this.bottom = value4;
    }
}
