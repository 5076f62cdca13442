/*
 * Non-instantiable holder for the card click listener interface; it keeps no state.
 */
package content.mds;

/**
 * The feed list's card adapter (the list itself is beyond this code): the listener told of card clicks.
 */
public final class CardAdapter {

    private CardAdapter() {
    }

    public interface OnCardClickListener {
        void onCardClick();
    }
}
