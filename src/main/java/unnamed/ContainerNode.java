/*
 * Builds a tree of shape sources: each add method creates one kind of child with this node as
 * parent, sets its source, appends it to children and returns it so callers can keep building.
 * Group children are ContainerNodes themselves, so nesting has no fixed depth and countNodes
 * recurses through them. Each node also holds a bounding box that starts as 0, 0, 1023, 255.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContainerNode extends ShapeSource implements NodeContainer {
    public List<ShapeSource> children;
    public int right;
    public int top;
    public int bottom;
    public int left;

    public RegionNode addBasicChild(Region source) {
        RegionNode newNode = new RegionNode(this, source);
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

    public List<ShapeSource> getChildren() {
        return this.children;
    }

    public ContainerNode(ShapeSource aParent, Region aRegion) {
        super(aParent, aRegion);
        this.children = new ArrayList();
        this.left = 0;
        this.top = 0;
        this.right = 1023;
        this.bottom = 255;
    }

    public TabularSource addElementChild(Region source) {
        TabularSource newNode = new TabularSource(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    // counts the direct children plus all of their descendants
    @Override
    public int countNodes() {
        // The node itself is not counted: an empty container returns 0, and one with two leaf
        // children returns 2 plus whatever each leaf reports.
        int count = this.children.size();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ShapeSource child = (ShapeSource) it.next();
            count += child.countNodes();
        }
        return count;
    }

    public int getTop() {
        return this.top;
    }

    public MediaTrack addValueChild(Region source, int value) {
        MediaTrack newNode = new MediaTrack(this, source);
        newNode.source = source;
        // The value is set before the child is added, so the list never holds the track without
        // its value.
        newNode.setValue(value);
        this.children.add(newNode);
        return newNode;
    }

    public ContainerNode addGroupChild(Region source) {
        ContainerNode newNode = new ContainerNode(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    public StepState addEntryChild(Region source) {
        StepState newNode = new StepState(this, source);
        newNode.source = source;
        this.children.add(newNode);
        return newNode;
    }

    public void setBounds(int value1, int value2, int value3, int value4) {
        // Arguments map to left, top, right, bottom in that order, matching the constructor
        // defaults; nothing checks that left stays below right or top below bottom.
        this.left = value1;
        this.top = value2;
        this.right = value3;
        this.bottom = value4;
    }
}
