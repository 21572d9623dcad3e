package com.obmeno.albcupid.ui.crushes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.ui.matches.MatchesFragment;
import com.obmeno.albcupid.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile cards for the SwipeDeck of the crushes or the matches screen. Each card shows the
 * other side's first photo, name and age; its pass and like buttons swipe the top card through
 * the fragment.
 */
public class ProfileStackCardAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<ConnectionsResponse.Connection> connections;
    public CrushesFragment crushesFragment;
    public MatchesFragment matchesFragment;

    public ProfileStackCardAdapter(Context context, CrushesFragment fragment, ArrayList<ConnectionsResponse.Connection> connections) {
        this.context = context;
        this.crushesFragment = fragment;
        this.connections = connections;
    }

    public ProfileStackCardAdapter(Context context, MatchesFragment fragment, ArrayList<ConnectionsResponse.Connection> connections) {
        this.context = context;
        this.matchesFragment = fragment;
        this.connections = connections;
    }

    /**
     * Copies the page into the adapter's own list, so the fragment's removals do not reach it.
     */
    public void updateConnections(List<ConnectionsResponse.Connection> connections) {
        this.connections.clear();
        this.connections.addAll(connections);
    }

    /**
     * Drops the top card's connection once the fragment has removed it from its page; the deck
     * then lets the swiped card go.
     */
    public void onItemDismiss() {
        if (!connections.isEmpty()) {
            connections.remove(0);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return connections.size();
    }

    @Override
    public ConnectionsResponse.Connection getItem(int position) {
        return connections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View card = LayoutInflater.from(context).inflate(R.layout.item_profile_stack_card, parent, false);
        ProfileResponse profile = getItem(position).getProfile();

        TextView nameTextView = card.findViewById(R.id.card_name_text_view);
        ImageView photoImageView = card.findViewById(R.id.card_photo_image_view);
        if (profile != null) {
            nameTextView.setText(profile.getAge() != null ? profile.getFirstName() + ", " + profile.getAge() : profile.getFirstName());
        }
        String photoUrl = profile != null && profile.getPhotos() != null && !profile.getPhotos().isEmpty()
                ? profile.getPhotos().get(0).getUrl() : AppConstants.AVATAR;
        Picasso.get()
                .load(photoUrl)
                .placeholder(R.drawable.progress_animation)
                .fit()
                .centerCrop()
                .into(photoImageView);

        // SwipeDeck disables a card that is being swiped away, so its buttons stop acting.
        card.findViewById(R.id.card_pass_btn).setOnClickListener(v -> {
            if (card.isEnabled()) onCardSwipedLeft();
        });
        card.findViewById(R.id.card_like_btn).setOnClickListener(v -> {
            if (card.isEnabled()) onCardSwipedRight();
        });
        return card;
    }

    public void onCardSwipedLeft() {
        if (crushesFragment != null) {
            crushesFragment.doCardSwipedLeft();
        } else {
            matchesFragment.doCardSwipedLeft();
        }
    }

    public void onCardSwipedRight() {
        if (crushesFragment != null) {
            crushesFragment.doCardSwipedRight();
        } else {
            matchesFragment.doCardSwipedRight();
        }
    }
}
