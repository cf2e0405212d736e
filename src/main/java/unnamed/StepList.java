/*
 * Ordered list of LevelSpan runs over integer positions, each span carrying type, id, level,
 * visibility and restart values. update changes one position by cutting it into its own span, and
 * compact then merges neighbours that are adjacent and share format. findRunStart and findRunEnd
 * find runs of adjacent spans at the same or deeper level, which clearLevel, raiseLevel and
 * isBoundary use to change visibility and restart flags. Building from a Formats source reads
 * spans until the next item is not a span, requires at least one span, and sorts the spans if they
 * arrived out of order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final public class StepList extends BlockBase {
    /**
     * Kept sorted by SpanComparators; the search loops stop at the first span starting past the
     * position, which depends on that order.
     */
    private final List spans;

    /**
     * Moves the level of each position in start..end one step up or down, writing each one through
     * update so spans split and merge as needed; a position covered by no span gets level 1.
     */
    public void adjustLevels(final int start, final int end, final boolean up) {
        int levelI, fromI = 0;
        for (int i2 = start; i2 <= end; ++i2) {
            levelI = 1;
            // Searching from one index before the last hit allows for compact merging the updated
            // piece into its predecessor, which shifts later indexes down by one.
            final int singleI = checkIndex(i2, fromI);
            if (singleI != -1) {
                levelI = spanAt(singleI).getLevel();
                if (up) {
                    ++levelI;
                } else {
                    --levelI;
                }
                // levels are clamped to the range 0..7
                levelI = Math.max(0, levelI);
                // For example, a span at level 7 raised becomes 8 and is cut back to 7 here.
                levelI = Math.min(7, levelI);
                fromI = Math.max(0, singleI - 1);
            }
            update(i2, null, null, Integer.valueOf(levelI), null, null);
        }
    }

    private LevelSpan spanAt(final int i) {
        return (LevelSpan)this.spans.get(i);
    }

    /**
     * Linear scan that returns the first span containing pos, or null when none does.
     */
    public LevelSpan findSpan(final int pos) {
        for (int originalSize = this.spans.size(), i = 0; i < originalSize; ++i) {
            final LevelSpan s = this.spanAt(i);
            if (s.contains(pos)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Sets the non-null values at one position. It finds the span containing pos, or the index
     * where a new span belongs. If no given value differs, nothing changes; a one-position span is
     * edited in place; otherwise the span is cut so that pos gets its own copy with the new
     * values.
     */
    public void update(final int pos, final Short type, final Integer id, final Integer level, final Boolean visible, final Boolean start) {
        LevelSpan singleSpan = null;
        int i;
        for (i = 0; i < this.spans.size(); ++i) {
            final LevelSpan span = (LevelSpan)this.spans.get(i);
            if (span.contains(pos)) {
                singleSpan = span;
                break;
            }
            // Spans are sorted, so a span starting past pos means no later span contains it, and i
            // is the insertion point.
            if (span.getStart() > pos) {
                break;
            }
        }
        // Position not covered: a fresh one-position span is inserted at i, and compact may fold
        // it into an adjacent neighbour with the same format.
        if (singleSpan == null) {
            singleSpan = new LevelSpan();
            singleSpan.setStart(pos);
            singleSpan.setEnd(pos);
            applyValues(singleSpan, type, id, level, visible, start);
            this.insertSpan(i, singleSpan);
            this.compact(i);
            return;
        }
        // Each flag is true only when its argument is non-null and differs from the span's current
        // value.
        final boolean b = type != null && singleSpan.getType() != type;
        final boolean b2 = id != null && singleSpan.getId() != id.shortValue();
        final boolean b3 = level != null && singleSpan.getLevel() != level;
        final boolean b4 = visible != null && singleSpan.isVisible() != visible;
        final boolean b5 = start != null && singleSpan.isRestart() != start;
        if (!(b || b2 || b3 || b4 || b5)) {
            return;
        }
        // Already a single-position span: it is edited in place, then compact joins it with any
        // neighbour of equal format.
        if (singleSpan.getStart() == pos && singleSpan.getEnd() == pos) {
            applyValues(singleSpan, type, id, level, visible, start);
            this.compact(i);
            return;
        }
        final LevelSpan spanA;
        final LevelSpan firstSpan = spanA = singleSpan;
        final int lastEnd = singleSpan.getEnd();
        if (spanA.getStart() != pos && spanA.getEnd() != pos) {
            // pos lies inside the span: split it into three parts
            final LevelSpan newSpan = copySpan(singleSpan);
            final LevelSpan lastSpan = copySpan(singleSpan);
            // For example, span 10..20 updated at 15 becomes 10..14, a new 15..15 with the new
            // values, and 16..20 with the old values.
            firstSpan.setEnd(pos - 1);
            newSpan.setStart(pos);
            newSpan.setEnd(pos);
            applyValues(newSpan, type, id, level, visible, start);
            final int newI = i + 1;
            this.insertSpan(newI, newSpan);
            lastSpan.setStart(pos + 1);
            lastSpan.setEnd(lastEnd);
            final int lastI = newI + 1;
            this.insertSpan(lastI, lastSpan);
        } else {
            final int newI2;
            // pos is the span's start, so the old span shrinks from the left and the new piece
            // goes before it at index i; for example, 10..20 updated at 10 gives 10..10 then
            // 11..20.
            if (spanA.getStart() == pos) {
                spanA.setStart(pos + 1);
                newI2 = i;
            } else {
                // pos is the span's end; for example, 10..20 updated at 20 gives 10..19, then a
                // new 20..20 at i + 1.
                spanA.setEnd(pos - 1);
                newI2 = i + 1;
            }
            final LevelSpan newSpan = copySpan(singleSpan);
            newSpan.setStart(pos);
            newSpan.setEnd(pos);
            applyValues(newSpan, type, id, level, visible, start);
            this.insertSpan(newI2, newSpan);
            // Only the new piece's neighbours are checked, so it can join the span on its other
            // side if that span has the same format.
            this.compact(newI2);
        }
    }

    /**
     * Walks back while the previous span is adjacent and its level is at least the starting span's
     * level; for example, adjacent levels 1, 2, 2 starting from index 2 return index 1.
     */
    private int findRunStart(int i) {
        LevelSpan singleSpan = (LevelSpan)this.spans.get(i);
        final int singleLevel = singleSpan.getLevel();
        while (i != 0) {
            final LevelSpan prev = (LevelSpan)this.spans.get(i - 1);
            if (!prev.isAdjacentTo(singleSpan)) {
                break;
            }
            if (prev.getLevel() < singleLevel) {
                break;
            }
            singleSpan = prev;
            --i;
        }
        return i;
    }

    public StepList(final Formats source) {
        this();
        boolean sorted = true;
        LevelSpan prev = null;
        while (source.peekClass() == LevelSpan.class) {
            final LevelSpan span = (LevelSpan)source.next();
            this.spans.add(span);
            // Order is checked pair by pair while reading, so the sort runs only when needed.
            if (prev != null && SpanComparators.compare(prev, span) > 0) {
                sorted = false;
            }
            prev = span;
        }
        if (this.spans.size() < 1) {
            throw new RuntimeException(StringDecoderAlt.decode(""));
        }
        if (!sorted) {
            Collections.sort(this.spans, SpanComparators.INSTANCE);
        }
    }

    public int size() {
        return this.spans.size();
    }

    /**
     * Stretches parent to cover child when they are adjacent and have the same format; when this
     * returns true, the caller must remove child from the list.
     */
    private static boolean mergeSpan(final LevelSpan parent, final LevelSpan child) {
        if (parent.isAdjacentTo(child) && parent.hasSameFormat(child)) {
            parent.setEnd(child.getEnd());
            return true;
        }
        return false;
    }

    /**
     * True only when a span follows the run containing i, is adjacent to the run's last span, and
     * has its restart flag set.
     */
    private boolean canMergeWithNext(final int i) {
        final int firstI = this.findRunEnd(i);
        final int singleI = firstI + 1;
        if (singleI >= this.spans.size()) {
            return false;
        }
        final LevelSpan singleSpan = this.spanAt(singleI);
        if (!this.spanAt(firstI).isAdjacentTo(singleSpan)) {
            return false;
        }
        final boolean singleBoundary = singleSpan.isRestart();
        return singleBoundary;
    }

    /**
     * Null arguments leave the matching field unchanged, which lets update set any subset of
     * values.
     */
    private static void applyValues(final LevelSpan span, final Short type, final Integer id, final Integer level, final Boolean visible, final Boolean restart) {
        if (type != null) {
            span.setType(type);
        }
        if (id != null) {
            span.setId(id);
        }
        if (level != null) {
            span.setLevel(level.shortValue());
        }
        if (visible != null) {
            span.setVisible(visible);
        }
        if (restart != null) {
            span.setRestart(restart);
        }
    }

    /**
     * Acts only when pos lies in a span and the span after its run has the restart flag set.
     * Unless isBoundary reports a visible side, spans in the run at the last span's level are
     * hidden. The position after the run then has its restart flag cleared.
     */
    public void clearLevel(final int pos) {
        final int firstI = this.checkIndex(pos, 0);
        if (firstI == -1) {
            return;
        }
        if (!this.canMergeWithNext(firstI)) {
            return;
        }
        final int firstI2 = this.findRunStart(firstI);
        final int lastI = this.findRunEnd(firstI);
        final LevelSpan lastSpan = this.spanAt(lastI);
        if (!this.isBoundary(firstI)) {
            final int lastL = lastSpan.getLevel();
            for (int i2 = firstI2; i2 <= lastI; ++i2) {
                final LevelSpan singleSpan = this.spanAt(i2);
                if (lastL == singleSpan.getLevel()) {
                    singleSpan.setVisible(false);
                }
            }
        }
        // First position after the run, which is inside the restarting span that canMergeWithNext
        // checked.
        final int newStart = lastSpan.getEnd() + 1;
        this.update(newStart, null, null, null, null, Boolean.FALSE);
    }

    /**
     * Makes every span of the run containing pos visible, then sets the restart flag at the first
     * position after the run.
     */
    public void raiseLevel(final int pos) {
        final int singleI = this.checkIndex(pos, 0);
        if (singleI == -1) {
            return;
        }
        final int firstI = this.findRunStart(singleI);
        final LevelSpan firstSpan = this.spanAt(firstI);
        final int lastI = this.fillRun(firstI, firstSpan.getLevel(), true);
        // fillRun returns a position, the end of the run's last span, so this is the next
        // position; update creates a span there if none covers it.
        final int lastPos = lastI + 1;
        this.update(lastPos, null, null, null, null, Boolean.TRUE);
    }

    /**
     * Looks at the spans adjacent to the run on each side; a side with no adjacent span counts as
     * level 0 and not visible. It returns the visibility of the side with the higher level, and on
     * a tie it uses the previous side.
     */
    private boolean isBoundary(final int i) {
        int nextLevel = 0;
        boolean nextVisible = false;
        final int firstI = this.findRunEnd(i);
        final int singleI = firstI + 1;
        if (firstI < this.spans.size()) {
            final LevelSpan nextSpan = this.spanAt(singleI);
            if (this.spanAt(firstI).isAdjacentTo(nextSpan)) {
                nextLevel = nextSpan.getLevel();
                nextVisible = nextSpan.isVisible();
            }
        }
        int prevLevel = 0;
        boolean prevVisible = false;
        final int firstI2 = this.findRunStart(i);
        if (firstI2 > 0) {
            final LevelSpan prevSpan = this.spanAt(firstI2 - 1);
            if (prevSpan.isAdjacentTo(this.spanAt(firstI2))) {
                prevLevel = prevSpan.getLevel();
                prevVisible = prevSpan.isVisible();
            }
        }
        if (nextLevel > prevLevel) {
            return nextVisible;
        }
        return prevVisible;
    }

    private static LevelSpan copySpan(final LevelSpan src) {
        return (LevelSpan)src.clone();
    }

    /**
     * Passes each span to the visitor in list order, and throws when it meets an out-of-order
     * pair, after the visitor has already seen the later span.
     */
    @Override
    public void writeTo(final SpanVisitor visitor) {
        final int s = this.spans.size();
        if (s < 1) {
            return;
        }
        LevelSpan prev = null;
        for (int i = 0; i < s; ++i) {
            final LevelSpan span = (LevelSpan)this.spans.get(i);
            visitor.visit(span);
            if (prev != null && SpanComparators.compare(prev, span) > 0) {
                throw new RuntimeException(TextDecoder.decode(""));
            }
            prev = span;
        }
    }

    /**
     * Forward version of findRunStart; for example, adjacent levels 2, 3, 2, 1 starting from index
     * 0 stop at index 2, because level 1 is below the starting level 2.
     */
    private int findRunEnd(final int i) {
        LevelSpan firstSpan = (LevelSpan)this.spans.get(i);
        final int firstLevel = firstSpan.getLevel();
        int lastI = i;
        while (lastI < this.spans.size() - 1) {
            final LevelSpan lastSpan = (LevelSpan)this.spans.get(lastI + 1);
            if (!firstSpan.isAdjacentTo(lastSpan)) {
                break;
            }
            if (lastSpan.getLevel() < firstLevel) {
                break;
            }
            firstSpan = lastSpan;
            ++lastI;
        }
        return lastI;
    }

    private void insertSpan(final int i, final LevelSpan span) {
        this.spans.add(i, span);
    }

    /**
     * Appends and then sorts the whole list again; adjacent spans with the same format are not
     * merged here.
     */
    public void add(final LevelSpan span) {
        this.spans.add(span);
        Collections.sort(this.spans, SpanComparators.INSTANCE);
    }

    public StepList() {
        this.spans = new ArrayList();
    }

    /**
     * Returns the index of the span containing pos, searching from fromI, or -1 when pos falls in
     * a gap or past the last span; negative arguments throw.
     */
    private int checkIndex(final int pos, final int fromI) {
        if (pos < 0) {
            throw new IllegalArgumentException(StringDecoderAlt.decode("") + pos);
        }
        if (fromI < 0) {
            throw new IllegalArgumentException(TextDecoder.decode("") + fromI);
        }
        for (int i = fromI; i < this.spans.size(); ++i) {
            final LevelSpan singleSpan = this.spanAt(i);
            if (singleSpan.contains(pos)) {
                return i;
            }
            if (singleSpan.getStart() > pos) {
                break;
            }
        }
        return -1;
    }

    /**
     * Merges span i with the next span and then with the previous one, each where they are
     * adjacent and share format; i must be a valid index. Merging forward first keeps i pointing
     * at the same span for the backward step.
     */
    private void compact(final int i) {
        final int thisLen = this.spans.size();
        if (i < 0 || i >= thisLen) {
            throw new IllegalArgumentException(StringDecoderAlt.decode("") + i + TextDecoder.decode("") + (thisLen - 1) + StringDecoderAlt.decode(""));
        }
        final LevelSpan span = this.spanAt(i);
        final int nextI = i + 1;
        if (nextI < thisLen && mergeSpan(span, this.spanAt(nextI))) {
            this.spans.remove(nextI);
        }
        if (i > 0 && mergeSpan(this.spanAt(i - 1), span)) {
            this.spans.remove(i);
        }
    }

    /**
     * Each span is added to the new list through its own clone.
     */
    @Override
    public Object clone() {
        final StepList l2 = new StepList();
        for (int i = 0; i < this.spans.size(); ++i) {
            final LevelSpan span = (LevelSpan)this.spans.get(i);
            l2.spans.add(span.clone());
        }
        return l2;
    }

    /**
     * Returns 0 for an empty list, or when no span's level is above 0.
     */
    public int maxLevel() {
        int maxLevel = 0;
        for (int originalSize = this.spans.size(), i = 0; i < originalSize; ++i) {
            final LevelSpan span = this.spanAt(i);
            maxLevel = Math.max(span.getLevel(), maxLevel);
        }
        return maxLevel;
    }

    /**
     * Sets visibility on the start span and on each following adjacent span whose level is at
     * least level, then returns the end position of the last span it reached.
     */
    private int fillRun(final int start, final int level, final boolean visible) {
        int i = start;
        LevelSpan span = this.spanAt(i);
        while (i < this.spans.size()) {
            span.setVisible(visible);
            if (i + 1 < this.spans.size()) {
                final LevelSpan nextSpan = this.spanAt(i + 1);
                if (!span.isAdjacentTo(nextSpan)) {
                    break;
                }
                if (nextSpan.getLevel() < level) {
                    break;
                }
                span = nextSpan;
            }
            ++i;
        }
        return span.getEnd();
    }
}
