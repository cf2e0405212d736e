package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class Util3PartsTest {

    /** Upper-cases bytes in update mode, copies them in process mode, and adds '!' at the end. */
    static class Upper implements ByteTransform {
        final ByteArrayOutputStream ready = new ByteArrayOutputStream();

        public void update(byte[] b, int off, int len) {
            if (len < 0) ready.write('!');
            else ready.write(new String(b, off, len).toUpperCase().getBytes(), 0, len);
        }

        public void process(byte[] b, int off, int len) {
            if (len < 0) ready.write('!');
            else ready.write(b, off, len);
        }

        public int available() {
            return ready.size();
        }

        public int read(byte[] b, int off, int len) {
            byte[] all = ready.toByteArray();
            System.arraycopy(all, 0, b, off, len);
            ready.reset();
            return len;
        }
    }

    @Test
    void transformStreamDrainsEachWriteAndMarksEndOnClose() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformOutputStream s = new TransformOutputStream(out, new Upper(), true);
        s.write("ab".getBytes());
        s.write('c');
        assertEquals("ABC", out.toString());
        s.close();
        assertEquals("ABC!", out.toString());

        out.reset();
        s = new TransformOutputStream(out, new Upper(), false);
        s.write("xy".getBytes(), 1, 1);
        assertThrows(IndexOutOfBoundsException.class, () -> new TransformOutputStream(out, new Upper(), false)
                .write(new byte[2], 1, 2));
        s.close();
        assertEquals("y!", out.toString());
    }

    @Test
    void comboListenerTogglesReadOnlyAndFillsComboFromList() {
        List<Object> calls = new ArrayList<>();
        SelectionPanel.Table table = value -> new JComboBox<Object>();
        SelectionPanel.Editor editor = new SelectionPanel.Editor() {
            public void setReadOnly(boolean readOnly) { calls.add(readOnly); }
            public boolean isEditing() { return true; }
            public void stopEditing(Object value, Object reason) { calls.add("stop"); }
        };
        SelectionPanel panel = new SelectionPanel(table, editor, Set.of("locked"));
        ComboBoxSelectionListener l = new ComboBoxSelectionListener(panel, null);
        l.handleEvent(new SelectionEvent(table, "a", "a"));
        l.handleEvent(new SelectionEvent(table, "a", "locked"));
        l.handleEvent(new SelectionEvent(table, "a", "b"));
        assertEquals(Arrays.asList(true, "stop"), calls);

        l.handleEvent(new AdjustableSelectionEvent(this, null, List.of("p"), true));
        assertNull(SelectionPanel.getComboBox(panel));
        l.handleEvent(new AdjustableSelectionEvent(this, null, List.of("p", "q"), false));
        ComboItemModel model = SelectionPanel.getComboModel(panel);
        assertSame(model, SelectionPanel.getComboBox(panel).getModel());
        assertEquals(2, model.getSize());
        assertEquals("q", model.getElementAt(1));
    }
}
