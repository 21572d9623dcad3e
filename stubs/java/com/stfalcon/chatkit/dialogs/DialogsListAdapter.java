/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): the adapter of the dialogs list.
 * Each dialog is shown with the item layout given to the constructor (the app's own layout),
 * in which these views are looked up by the app's ids:
 *   R.id.dialogAvatar       ImageView  the dialog photo, loaded through the ImageLoader
 *   R.id.dialogName         TextView   the dialog name
 *   R.id.dialogLastMessage  TextView   the text of the last message
 *   R.id.dialogDate         TextView   the date of the last message, through the dates Formatter
 *   R.id.dialogUnreadBubble TextView   the unread count, hidden (GONE) when it is 0
 * A tap on an item calls the OnDialogClickListener, a long press the OnDialogLongClickListener.
 */
package com.stfalcon.chatkit.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.albcupid.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogsListAdapter<DIALOG extends IDialog>
        extends RecyclerView.Adapter<DialogsListAdapter.DialogViewHolder> {

    public interface OnDialogClickListener<DIALOG extends IDialog> {
        void onDialogClick(DIALOG dialog);
    }

    public interface OnDialogLongClickListener<DIALOG extends IDialog> {
        void onDialogLongClick(DIALOG dialog);
    }

    private final List<DIALOG> items = new ArrayList<>();
    private final int itemLayoutId;
    private final ImageLoader imageLoader;
    private DateFormatter.Formatter datesFormatter;
    private OnDialogClickListener<DIALOG> onDialogClickListener;
    private OnDialogLongClickListener<DIALOG> onDialogLongClickListener;

    public DialogsListAdapter(int itemLayoutId, ImageLoader imageLoader) {
        this.itemLayoutId = itemLayoutId;
        this.imageLoader = imageLoader;
    }

    public void addItem(DIALOG dialog) {
        items.add(dialog);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setDatesFormatter(DateFormatter.Formatter datesFormatter) {
        this.datesFormatter = datesFormatter;
    }

    public void setOnDialogClickListener(OnDialogClickListener<DIALOG> listener) {
        this.onDialogClickListener = listener;
    }

    public void setOnDialogLongClickListener(OnDialogLongClickListener<DIALOG> listener) {
        this.onDialogLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        final DialogViewHolder holder = new DialogViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onDialogClickListener != null && position != RecyclerView.NO_POSITION) {
                onDialogClickListener.onDialogClick(items.get(position));
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onDialogLongClickListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            onDialogLongClickListener.onDialogLongClick(items.get(position));
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        DIALOG dialog = items.get(position);
        imageLoader.loadImage(holder.avatar, dialog.getDialogPhoto(), null);
        holder.name.setText(dialog.getDialogName());

        IMessage lastMessage = dialog.getLastMessage();
        Date date = lastMessage != null ? lastMessage.getCreatedAt() : null;
        holder.lastMessage.setText(lastMessage != null ? lastMessage.getText() : "");
        if (datesFormatter != null) {
            holder.date.setText(datesFormatter.format(date));
        } else {
            holder.date.setText(date != null ? DateFormat.getDateTimeInstance().format(date) : "");
        }

        int unread = dialog.getUnreadCount();
        holder.unreadBubble.setText(String.valueOf(unread));
        holder.unreadBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public static class DialogViewHolder extends RecyclerView.ViewHolder {

        final ImageView avatar;
        final TextView name;
        final TextView lastMessage;
        final TextView date;
        final TextView unreadBubble;

        DialogViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.dialogAvatar);
            name = itemView.findViewById(R.id.dialogName);
            lastMessage = itemView.findViewById(R.id.dialogLastMessage);
            date = itemView.findViewById(R.id.dialogDate);
            unreadBubble = itemView.findViewById(R.id.dialogUnreadBubble);
        }
    }
}
