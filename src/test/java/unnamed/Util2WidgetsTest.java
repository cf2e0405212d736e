package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

class Util2WidgetsTest {
    @Test
    void toggleStateFollowsButtonAndFiresChange() {
        JToggleButton b = new JToggleButton();
        SyncedToggle t = new SyncedToggle(b);
        List<Object> seen = new ArrayList<>();
        t.addPropertyChangeListener(e -> seen.add(e.getOldValue() + ">" + e.getNewValue()));
        b.setSelected(true);
        assertTrue(t.isSelected());
        b.setSelected(false);
        assertEquals(List.of("false>true", "true>false"), seen);
    }

    @Test
    void sliderValueIsForwardedButNotWhileAdjustingWhenAsked() {
        JSlider plain = new JSlider(0, 10, 5), quiet = new JSlider(0, 10, 5);
        List<Object> seen = new ArrayList<>();
        new ValueComponent("value", plain).addPropertyChangeListener(e -> seen.add(e.getNewValue()));
        new ValueComponent("value_IGNORE_ADJUSTING", quiet).addPropertyChangeListener(e -> seen.add("q" + e.getNewValue()));
        plain.setValueIsAdjusting(true);
        plain.setValue(7);
        quiet.setValueIsAdjusting(true);
        quiet.setValue(8);
        quiet.setValue(9);
        quiet.setValueIsAdjusting(false);
        assertEquals(List.of(7, "q9"), seen);
    }

    @Test
    void editorCommitsTypedTextAndFollowsNewDocument() {
        JTextField f = new JTextField("a");
        ValueEditor ed = new ValueEditor(f);
        List<Object> seen = new ArrayList<>();
        ed.addPropertyChangeListener(e -> seen.add(e.getNewValue() + (ed.isAdjusting() ? "*" : "")));
        f.setText("ab");
        f.setDocument(new javax.swing.text.PlainDocument());
        f.setText("c");
        f.postActionEvent();
        assertEquals(List.of("*", "ab*", "", "c*"), seen);
    }
}
