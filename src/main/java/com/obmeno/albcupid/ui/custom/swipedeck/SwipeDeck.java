package com.obmeno.albcupid.ui.custom.swipedeck;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obmeno.albcupid.ui.crushes.ProfileStackCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of the adapter's first cards; adapter position 0 is the top card. A swiped card flies
 * out to the side but stays a child of the deck until the adapter has dropped its item and the
 * fly-out has ended, so right after a dismissal getChildCount() still counts it: a count of 1
 * then means the last card has gone.
 */
public class SwipeDeck extends FrameLayout {

    public ProfileStackCardAdapter adapter;
    public int numberOfCards = 3;

    /**
     * Cards still flying out, and the ones among them whose item the adapter has dropped.
     */
    public final List<View> flyingCards = new ArrayList<>();
    public final List<View> droppedCards = new ArrayList<>();

    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Posted, so a caller that checks the deck right after changing the adapter still
            // sees the cards as they were.
            post(() -> showCards());
        }

        @Override
        public void onInvalidated() {
            onChanged();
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
    }

    /**
     * Rebuilds the stack from the adapter. Cards still flying out stay on top until their
     * fly-out ends; every other old card goes.
     */
    public void showCards() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (flyingCards.contains(child)) {
                if (!droppedCards.contains(child)) {
                    droppedCards.add(child);
                }
            } else {
                removeViewAt(i);
            }
        }
        if (adapter == null) {
            return;
        }
        int count = Math.min(numberOfCards, adapter.getCount());
        // Later children are drawn on top, so position 0 goes last, below the flying cards.
        for (int position = count - 1; position >= 0; position--) {
            addView(adapter.getView(position, null, this), count - 1 - position);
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
        final View card = topCard();
        if (card == null) {
            return;
        }
        card.setEnabled(false);
        flyingCards.add(card);
        card.animate()
                .translationX(direction * getWidth() * 1.5f)
                .rotation(direction * 30f)
                .setDuration(duration)
                .withEndAction(() -> {
                    flyingCards.remove(card);
                    if (droppedCards.remove(card)) {
                        removeView(card);
                    } else {
                        // Its item is still in the adapter: the next rebuild removes it.
                        card.setVisibility(GONE);
                    }
                });
    }

    /**
     * The uppermost card that is neither flying out nor already gone.
     */
    public View topCard() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.isEnabled() && child.getVisibility() == VISIBLE) {
                return child;
            }
        }
        return null;
    }
}
