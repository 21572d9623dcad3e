package com.obmeno.albcupid.ui.custom.swipedeck;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obmeno.albcupid.ui.crushes.ProfileStackCardAdapter;

/**
 * A stack of the adapter's first cards; adapter position 0 is the top card. A swiped card flies
 * out to the side and leaves the stack when its animation ends, so until then it still counts as
 * a child.
 */
public class SwipeDeck extends FrameLayout {

    public ProfileStackCardAdapter adapter;
    public int numberOfCards = 3;

    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }

        @Override
        public void onInvalidated() {
            showCards();
        }
    };

    public SwipeDeck(Context context) {
        super(context);
    }

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ProfileStackCardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        showCards();
    }

    /**
     * How many of the adapter's cards the stack shows at most.
     */
    public void setNumberOfCards(int numberOfCards) {
        this.numberOfCards = numberOfCards;
        showCards();
    }

    public void showCards() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = Math.min(numberOfCards, adapter.getCount());
        // Later children are drawn on top, so position 0 is added last.
        for (int position = count - 1; position >= 0; position--) {
            addView(adapter.getView(position, null, this));
        }
    }

    public void swipeTopCardLeft(int duration) {
        swipeTopCard(-1, duration);
    }

    public void swipeTopCardRight(int duration) {
        swipeTopCard(1, duration);
    }

    /**
     * direction is -1 for left and 1 for right. The card is disabled first; the adapter's buttons
     * ignore taps on a disabled card, so a card on its way out is not swiped twice.
     */
    public void swipeTopCard(int direction, int duration) {
        if (getChildCount() == 0) {
            return;
        }
        final View card = getChildAt(getChildCount() - 1);
        card.setEnabled(false);
        card.animate()
                .translationX(direction * getWidth() * 1.5f)
                .rotation(direction * 30f)
                .setDuration(duration)
                .withEndAction(() -> removeView(card));
    }
}
