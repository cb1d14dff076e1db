/*
 * Covers ClickHandler, whose int kind chooses what a click does to the object it was given. Kind 0
 * switches the lens of a CustomCameraView and rebinds by capture mode, 1 dismisses a ShareDialog,
 * 5 and -1 dismiss a PopupDialog, 2 handles a DialogController button, 3 cancels, and 4 collapses
 * a Toolbar's expanded item. A target of the wrong type throws ClassCastException.
 */
package picker.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alert.DialogController;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import app.share.dialog.ShareDialog;
import com.chavesgu.images_picker.lib.camera.CustomCameraView;
import config.CaptureConfig;
import java.util.ArrayList;
import java.util.List;
import menu.ExpandableMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import popup.PopupDialog;
import toolbar.ToolbarMenuState;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void switchingTheLensRebindsByCaptureMode() {
        CaptureConfig config = new CaptureConfig();
        CustomCameraView view = new CustomCameraView(context, config);
        // Two switches leave lensFacing first 0, then 1; mode 257 leaves image capture bound and
        // 258 video capture.
        config.captureMode = 257;
        new ClickHandler(0, view).onClick(null);
        assertEquals(0, view.lensFacing);
        assertTrue(view.cameraProvider.isBound(view.imageCapture));
        config.captureMode = 258;
        new ClickHandler(0, view).onClick(null);
        assertEquals(1, view.lensFacing);
        assertTrue(view.cameraProvider.isBound(CustomCameraView.videoCaptureOf(view)));
    }

    @Test
    public void shareAndPopupDialogsAreDismissed() {
        Dialog share = new ShareDialog(context);
        share.show();
        new ClickHandler(1, share).onClick(null);
        assertFalse(share.isShowing());
        for (int kind : new int[]{5, -1}) {
            Dialog popup = new PopupDialog(context);
            popup.show();
            new ClickHandler(kind, popup).onClick(null);
            assertFalse(popup.isShowing());
        }
        // Kind 1 casts its target, so a plain Object fails on click.
        assertThrows(ClassCastException.class, () -> new ClickHandler(1, new Object()).onClick(null));
    }

    @Test
    public void dialogButtonSendsItsMessageThenTheDismiss() {
        List<String> sent = new ArrayList<>();
        // Each message is recorded as "what:obj", so the expected list checks both the order and
        // the payloads.
        Handler handler = new Handler(Looper.getMainLooper(), m -> sent.add(m.what + ":" + m.obj));
        Dialog dialog = new Dialog(context);
        DialogController controller = new DialogController(dialog, handler);
        controller.secondButton = new View(context);
        controller.secondButtonMessage = handler.obtainMessage(-2, "no");
        ClickHandler click = new ClickHandler(2, controller);
        // Two clicks on secondButton and one on another view give -2:no, dismiss, -2:no, dismiss,
        // dismiss: every click sends the dismiss (what 1, obj the dialog), and only the matching
        // button sends its own message before it.
        click.onClick(controller.secondButton);
        click.onClick(controller.secondButton);
        click.onClick(new View(context));
        shadowOf(Looper.getMainLooper()).idle();
        String dismiss = "1:" + dialog;
        assertEquals(List.of("-2:no", dismiss, "-2:no", dismiss, dismiss), sent);
    }

    @Test
    public void cancelAndToolbarCollapse() {
        boolean[] cancelled = {false};
        // Kind 3 calls cancel on the given Cancelable.
        new ClickHandler(3, (actionmode.Cancelable) () -> cancelled[0] = true).onClick(null);
        assertTrue(cancelled[0]);
        Toolbar toolbar = new Toolbar();
        // Without an expandedMenuPresenter, kind 4 returns without failing; once an expanded item
        // is set, the next click clears its expanded flag.
        new ClickHandler(4, toolbar).onClick(null);
        toolbar.expandedMenuPresenter = new ToolbarMenuState();
        toolbar.expandedMenuPresenter.expandedItem = new ExpandableMenuItem();
        toolbar.expandedMenuPresenter.expandedItem.expanded = true;
        new ClickHandler(4, toolbar).onClick(null);
        assertFalse(toolbar.expandedMenuPresenter.expandedItem.expanded);
    }
}
