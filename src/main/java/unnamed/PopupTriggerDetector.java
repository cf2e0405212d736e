package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Utility class that detects mouse presses that should trigger a popup menu.
 *
 */
public class PopupTriggerDetector {

	public static boolean isPopupTrigger(MouseEvent e) {
		return e.getButton() ==  e.BUTTON3 || System.getProperty(Aca.b("") ).contains( BeanMap.b_3("") )
				&& (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0 && (e.getModifiers() & InputEvent.CTRL_MASK) != 0;
	}
}
