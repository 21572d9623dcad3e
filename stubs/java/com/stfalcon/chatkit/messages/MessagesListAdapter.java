/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): the adapter of the messages list.
 * Item 0 is the newest message (MessagesList lays the list out from the bottom). Each day's
 * messages are followed, above them on screen, by a date header (a TextView made in code,
 * its text from the date headers Formatter). Messages whose user id is the sender id given to
 * the constructor use the outgoing holder and layout of MessageHolders, the others the incoming
 * ones. The message item layouts are the app's own; the holders look up these app ids in them:
 *   R.id.bubble       ViewGroup  the message bubble
 *   R.id.messageText  TextView   the message text
 *   R.id.messageTime  TextView   the message time
 * With selection mode enabled, a long press selects a message and, while any is selected, a tap
 * toggles one; the SelectionListener gets the selected count. Selected items are shown through
 * the selected state of their item view. When the oldest item comes into view the
 * OnLoadMoreListener is asked for more, once per list size.
 */
package com.stfalcon.chatkit.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.albcupid.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        /**
         * page counts the requests for more, this one included; totalItemsCount is the number
         * of messages in the list.
         */
        void onLoadMore(int page, int totalItemsCount);
    }

    /**
     * Turns a message into the text copied to the clipboard.
     */
    public interface Formatter<MESSAGE> {
        String format(MESSAGE message);
    }

    private static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final int VIEW_TYPE_INCOMING = 1;
    private static final int VIEW_TYPE_OUTCOMING = 2;

    /**
     * A list entry: a message, or the Date of a date header.
     */
    private static class Item {
        final Object content;
        boolean selected;

        Item(Object content) {
            this.content = content;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final String senderId;
    private final MessageHolders holders;
    private DateFormatter.Formatter dateHeadersFormatter;
    private SelectionListener selectionListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int selectedCount;
    private int loadMorePage;
    private int loadMoreAskedAtSize;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            int size = items.size();
            if (loadMoreListener != null && size > loadMoreAskedAtSize
                    && layoutManager.findLastVisibleItemPosition() == size - 1) {
                loadMoreAskedAtSize = size;
                loadMoreListener.onLoadMore(++loadMorePage, getMessagesCount());
            }
        }
    };

    /**
     * imageLoader would load user avatars; the app's message layouts show none, so it is unused.
     */
    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
    }

    /**
     * Adds a message as the newest one, after a date header when it starts a new day.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        boolean newDay = items.isEmpty()
                || !DateFormatter.isSameDay(message.getCreatedAt(), newestMessageDate());
        if (newDay) {
            items.add(0, new Item(message.getCreatedAt()));
        }
        items.add(0, new Item(message));
        notifyItemRangeInserted(0, newDay ? 2 : 1);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages after the oldest one. The list goes newest first, or oldest first with
     * reverse set.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> olderFirst = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(olderFirst);
        }
        for (MESSAGE message : olderFirst) {
            // The last item is always the header of the oldest day: the message joins that day
            // or opens an older one, and a header for its day closes the list again.
            int last = items.size() - 1;
            if (last >= 0 && DateFormatter.isSameDay((Date) items.get(last).content, message.getCreatedAt())) {
                items.remove(last);
            }
            items.add(new Item(message));
            items.add(new Item(message.getCreatedAt()));
        }
        notifyDataSetChanged();
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void enableSelectionMode(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Puts the texts of the selected messages on the clipboard, oldest first, one per line.
     */
    public void copySelectedMessagesText(Context context, Formatter<MESSAGE> formatter, boolean deselectAfter) {
        StringBuilder text = new StringBuilder();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.selected) {
                @SuppressWarnings("unchecked")
                MESSAGE message = (MESSAGE) item.content;
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(formatter != null ? formatter.format(message) : message.getText());
            }
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("messages", text.toString()));
        if (deselectAfter) {
            for (Item item : items) {
                item.selected = false;
            }
            selectedCount = 0;
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object content = items.get(position).content;
        if (!(content instanceof IMessage)) {
            return VIEW_TYPE_DATE_HEADER;
        }
        String userId = ((IMessage) content).getUser().getId();
        return userId != null && userId.equals(senderId) ? VIEW_TYPE_OUTCOMING : VIEW_TYPE_INCOMING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setGravity(Gravity.CENTER);
            header.setTextColor(Color.GRAY);
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            header.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DateHeaderViewHolder(header);
        }
        boolean outgoing = viewType == VIEW_TYPE_OUTCOMING;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                outgoing ? holders.outcomingLayout : holders.incomingLayout, parent, false);
        final RecyclerView.ViewHolder holder;
        try {
            holder = (outgoing ? holders.outcomingHolder : holders.incomingHolder)
                    .getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the message view holder", e);
        }
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (selectionListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            if (!items.get(position).selected) {
                toggleSelection(position);
            }
            return true;
        });
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (selectionListener != null && selectedCount > 0 && position != RecyclerView.NO_POSITION) {
                toggleSelection(position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (holder instanceof DateHeaderViewHolder) {
            Date date = (Date) item.content;
            ((TextView) holder.itemView).setText(dateHeadersFormatter != null
                    ? dateHeadersFormatter.format(date)
                    : android.text.format.DateFormat.getDateFormat(holder.itemView.getContext()).format(date));
            return;
        }
        // Set before onBind, which may then mark parts of the item (the bubble) itself.
        holder.itemView.setSelected(item.selected);
        ((BaseMessageViewHolder<MESSAGE>) holder).onBind((MESSAGE) item.content);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    private void toggleSelection(int position) {
        Item item = items.get(position);
        item.selected = !item.selected;
        selectedCount += item.selected ? 1 : -1;
        notifyItemChanged(position);
        selectionListener.onSelectionChanged(selectedCount);
    }

    private Date newestMessageDate() {
        return ((IMessage) items.get(0).content).getCreatedAt();
    }

    private int getMessagesCount() {
        int count = 0;
        for (Item item : items) {
            if (item.content instanceof IMessage) {
                count++;
            }
        }
        return count;
    }

    static class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        DateHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A message item: finds the bubble, text and time views and shows the message's text and
     * time in them. Subclasses add to onBind.
     */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {

        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
        }

        public void onBind(MESSAGE message) {
            text.setText(message.getText());
            Date createdAt = message.getCreatedAt();
            time.setText(createdAt != null
                    ? android.text.format.DateFormat.getTimeFormat(itemView.getContext()).format(createdAt)
                    : "");
        }
    }

    public static class IncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OutcomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
