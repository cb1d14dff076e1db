package cards;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a card implementation the card's view and background, and sets the padding its shadow needs.
 */
public class CardDelegate {
    public final View cardView;
    public final Drawable background;

    public CardDelegate(View cardView, Drawable background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
