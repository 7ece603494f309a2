/*
 * Feeds a RecyclerView with chat messages drawn as four bubble kinds: text or location, each on a
 * left or right side. getItemViewType picks the kind from the message type and whether the
 * sender's id matches the session profile's id. onCreateViewHolder then inflates and checks the
 * matching layout, and onBindViewHolder fills it. Two id-keyed maps are shared with outside code
 * and the click listeners: fadedIds dims a row, and hiddenCards swaps a location row's card for a
 * live map. A change to either map shows only after that row is notified (fadeItem, the card click
 * listeners) or every row is redrawn.
 */
package app.ui.listeners;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DateHelper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.FriendsListResult;
import app.api.model.MessageResult;
import app.core2.UserPrefs;

import com.app.locator_official.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import databinding.LocationBubbleLeftBinding;
import databinding.LocationBubbleRightBinding;
import databinding.MessageBubbleLeftBinding;
import databinding.MessageBubbleRightBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ChatAdapter extends ListAdapter<MessageResult.MessageItem, RecyclerView.ViewHolder> {

    /**
     * The four view types returned by getItemViewType and tested in onCreateViewHolder; any other
     * value falls to the right text bubble layout there.
     */
    private static final int VIEW_TYPE_MESSAGE_RIGHT = 0;
    private static final int VIEW_TYPE_LOCATION_RIGHT = 1;
    private static final int VIEW_TYPE_MESSAGE_LEFT = 2;
    private static final int VIEW_TYPE_LOCATION_LEFT = 3;

    /**
     * Supplies the profile whose id is compared with each message's user id, and the picture for
     * left text bubbles; getProfile() is tried first and getFallbackProfile() only when it is
     * null.
     */
    public final FriendsListResult.StoryItem session;
    /**
     * Read only for the picture path shown in right text bubbles.
     */
    public final UserPrefs preferences;
    /**
     * Keyed by message id; TRUE means the location card is hidden and the live map is shown in its
     * place. The card click listeners set it, and recycling a right location holder whose map was
     * delivered resets it to FALSE; an absent key counts as not hidden.
     */
    public final HashMap<String, Boolean> hiddenCards = new HashMap<>();
    /**
     * Keyed by message id; a TRUE entry draws that row at half opacity, while an absent or FALSE
     * entry draws it fully opaque. fadeItem adds the entries.
     */
    public final HashMap<String, Boolean> fadedIds = new HashMap<>();
    /**
     * The faded ids are the messages still waiting for the server's answer: the send-failed dialog
     * (PendingMessagesCallback) and the send result (DialogResultConsumer) read the same map under
     * these names.
     */
    public final HashMap<String, Boolean> processingHashMap = fadedIds;
    public final HashMap<String, Boolean> pendingMessages = fadedIds;

    /**
     * One formatter for the hour label of every bubble, with a 24-hour hours:minutes pattern.
     */
    public final SimpleDateFormat timeFormat = DateHelper.formatWithDefaults(DateHelper.INSTANCE, "HH:mm", false, 3);

    public ChatAdapter(FriendsListResult.StoryItem session, UserPrefs preferences) {
        // The single shared MessageDiffCallback decides which rows ListAdapter keeps, moves or
        // rebinds when a new list is submitted.
        super(MessageDiffCallback.INSTANCE);
        this.session = session;
        this.preferences = preferences;
    }

    @Override
    public final int getItemViewType(int position) {
        MessageResult.MessageItem message = getCurrentList().get(position);
        FriendsListResult.StoryItem.Profile myLoggedInProfile = session.getProfile();
        // Falls back to the second profile when the first is absent; requireNonNull throws a
        // NullPointerException if both are null.
        if (myLoggedInProfile == null) {
            myLoggedInProfile = session.getFallbackProfile();
            Objects.requireNonNull(myLoggedInProfile);
        }

        // Own messages take the left kinds and other users' messages the right: own type 1 is a
        // left text bubble, own type 2 a left location, and another user's type 2 a right
        // location. Every other case, including another user's type 1 and any type besides 1 and 2
        // from anyone, becomes a right text bubble. Example: an own message of type 3 fails the
        // first test, enters the second branch, matches neither type-2 test and returns
        // VIEW_TYPE_MESSAGE_RIGHT.
        if (message.getUserId() == myLoggedInProfile.getId() &&
            message.getType() == 1) {
            return VIEW_TYPE_MESSAGE_LEFT;
        } else if (message.getUserId() == myLoggedInProfile.getId() ||
            message.getType() != 1) {
            if (message.getUserId() == myLoggedInProfile.getId() &&
                message.getType() == 2) {
                return VIEW_TYPE_LOCATION_LEFT;
            } else if (message.getUserId() != myLoggedInProfile.getId() &&
                message.getType() == 2) {
                return VIEW_TYPE_LOCATION_RIGHT;
            } else {
                return VIEW_TYPE_MESSAGE_RIGHT;
            }
        } else {
            return VIEW_TYPE_MESSAGE_RIGHT;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, since RecyclerView adds the item view
        // itself, then looks up each required child by id before building the binding.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Id reported when a required child view is missing from the inflated layout
        int missingLocationViewId = R.id.tLocationSubTitle;
        int missingMessageViewId = R.id.tHour;

        // The lookups are nested, so the first missing child ends the chain and its id is recorded
        // for the exception. Where a lookup has no else branch that sets the id, the initial value
        // already names that view. A layout with every child present returns a holder and never
        // reaches the throw.
        if (viewType == VIEW_TYPE_LOCATION_LEFT) {
            View view = inflater.inflate(R.layout.location_bubble_left, parent, false);
            MaterialCardView cvShowMap = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvShowMap);
            if (cvShowMap != null) {
                MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.mapView);
                if (mapView != null) {
                    TextView tHour = (TextView) ViewBindings.findChildViewById(view, R.id.tHour);
                    if (tHour != null) {
                        TextView tLocationSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tLocationSubTitle);
                        if (tLocationSubTitle != null) {
                            final LocationBubbleLeftBinding binding = new LocationBubbleLeftBinding(
                                (LinearLayout) view, cvShowMap, mapView, tHour, tLocationSubTitle);
                            return new LeftLocationViewHolder(binding);
                        }
                    } else {
                        missingLocationViewId = R.id.tHour;
                    }
                } else {
                    missingLocationViewId = R.id.mapView;
                }
            } else {
                missingLocationViewId = R.id.cvShowMap;
            }
            // The message uses the resource's full name for the recorded id, so a layout missing a
            // child fails when the holder is created, before any bind.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingLocationViewId)));
        } else if (viewType == VIEW_TYPE_LOCATION_RIGHT) {
            // The right location layout also needs messageRootView, which is the view that gets
            // faded when its row is bound.
            View view = inflater.inflate(R.layout.location_bubble_right, parent, false);
            MaterialCardView cvShowMap = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvShowMap);
            if (cvShowMap != null) {
                MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.mapView);
                if (mapView != null) {
                    LinearLayout messageRootView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.messageRootView);
                    if (messageRootView != null) {
                        TextView tHour = (TextView) ViewBindings.findChildViewById(view, R.id.tHour);
                        if (tHour != null) {
                            TextView tLocationSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tLocationSubTitle);
                            if (tLocationSubTitle != null) {
                                final LocationBubbleRightBinding binding = new LocationBubbleRightBinding(
                                    (FrameLayout) view, cvShowMap, mapView, messageRootView, tHour, tLocationSubTitle);
                                return new RightLocationViewHolder(binding);
                            }
                        } else {
                            missingLocationViewId = R.id.tHour;
                        }
                    } else {
                        missingLocationViewId = R.id.messageRootView;
                    }
                } else {
                    missingLocationViewId = R.id.mapView;
                }
            } else {
                missingLocationViewId = R.id.cvShowMap;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingLocationViewId)));
        } else if (viewType == VIEW_TYPE_MESSAGE_LEFT) {
            View view = inflater.inflate(R.layout.message_bubble_left, parent, false);
            ImageView ivUserPicture = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUserPicture);
            if (ivUserPicture != null) {
                TextView tHour = (TextView) ViewBindings.findChildViewById(view, R.id.tHour);
                if (tHour != null) {
                    TextView tMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tMessage);
                    if (tMessage != null) {
                        final MessageBubbleLeftBinding binding = new MessageBubbleLeftBinding(
                            (LinearLayout) view, ivUserPicture, tHour, tMessage);
                        return new LeftMessageViewHolder(binding);
                    }
                    missingMessageViewId = R.id.tMessage;
                }
            } else {
                missingMessageViewId = R.id.ivUserPicture;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingMessageViewId)));
        } else {
            // Reached for VIEW_TYPE_MESSAGE_RIGHT and for any view type not matched above.
            View view = inflater.inflate(R.layout.message_bubble_right, parent, false);
            ImageView ivUserPicture = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUserPicture);
            if (ivUserPicture != null) {
                LinearLayout messageRootView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.messageRootView);
                if (messageRootView != null) {
                    TextView tHour = (TextView) ViewBindings.findChildViewById(view, R.id.tHour);
                    if (tHour != null) {
                        TextView tMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tMessage);
                        if (tMessage != null) {
                            final MessageBubbleRightBinding binding = new MessageBubbleRightBinding(
                                (FrameLayout) view, ivUserPicture, messageRootView, tHour, tMessage);
                            return new RightMessageViewHolder(binding);
                        }
                        missingMessageViewId = R.id.tMessage;
                    }
                } else {
                    missingMessageViewId = R.id.messageRootView;
                }
            } else {
                missingMessageViewId = R.id.ivUserPicture;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingMessageViewId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the view type.
        // Each branch reads the item at position from the current list and throws if it is null.
        if (holder instanceof LeftLocationViewHolder) {
            final LeftLocationViewHolder castedHolder = (LeftLocationViewHolder) holder;
            final MessageResult.MessageItem data = getCurrentList().get(position);
            Objects.requireNonNull(data);
            final MessageResult.MessageItem concreteData = data;
            // Stores the message id on the holder so the card click listener can key hiddenCards
            // by it when the card is tapped.
            castedHolder.id = concreteData.getId();

            // Both maps are compared with Objects.equals against TRUE, so a missing key reads as
            // false and the row is drawn at full opacity.
            boolean isFaded = Objects.equals(fadedIds.get(castedHolder.id), Boolean.TRUE);
            castedHolder.binding.getRoot().setAlpha(!isFaded ? 1F : 0.5F);

            // A TRUE hiddenCards entry hides the card and starts the map below; an absent or FALSE
            // entry keeps the card visible and makes it clickable.
            final boolean isMapVisible = Objects.equals(hiddenCards.get(castedHolder.id), Boolean.TRUE);
            ((MaterialCardView) castedHolder.binding.cvShowMap).setVisibility(!isMapVisible ? View.VISIBLE : View.GONE);
            // The timestamp is a string of seconds, parsed and multiplied by 1000 to give the
            // milliseconds the formatter takes, so "90" becomes 90000. A non-numeric string makes
            // parseLong throw, and a null timestamp leaves the hour label unchanged.
            if (concreteData.getTimestamp() != null) {
                ((TextView) castedHolder.binding.tHour).setText(timeFormat.format(Long.parseLong(concreteData.getTimestamp()) * 1000));
            }
            ((TextView) castedHolder.binding.tLocationSubTitle).setText(concreteData.getLocationName());

            // MapView needs its lifecycle calls forwarded before it draws, so onCreate and
            // onResume are called on every such bind, and getMapAsync then hands the ready map to
            // LeftMapReadyCallback with this row's data. While the card is still shown, a click
            // listener is set on it instead.
            if (isMapVisible) {
                ((MapView) castedHolder.binding.mapView).onCreate(null);
                ((MapView) castedHolder.binding.mapView).onResume();
                ((MapView) castedHolder.binding.mapView).getMapAsync(new LeftMapReadyCallback(concreteData, castedHolder));
            } else {
                ((MaterialCardView) castedHolder.binding.cvShowMap).setOnClickListener(new LeftCardClickListener(this, castedHolder));
            }
        } else if (holder instanceof RightLocationViewHolder) {
            // Same steps as the left location branch, except that fading applies to
            // messageRootView rather than the whole root.
            final RightLocationViewHolder castedHolder = (RightLocationViewHolder) holder;
            final MessageResult.MessageItem data = getCurrentList().get(position);
            Objects.requireNonNull(data);
            final MessageResult.MessageItem concreteData = data;
            castedHolder.id = concreteData.getId();
            boolean isFaded = Objects.equals(fadedIds.get(castedHolder.id), Boolean.TRUE);
            castedHolder.binding.messageRootView.setAlpha(!isFaded ? 1F : 0.5F);
            final boolean isMapVisible = Objects.equals(hiddenCards.get(castedHolder.id), Boolean.TRUE);
            castedHolder.binding.cvShowMap.setVisibility(!isMapVisible ? View.VISIBLE : View.GONE);
            if (concreteData.getTimestamp() != null) {
                castedHolder.binding.tHour.setText(timeFormat.format(Long.parseLong(concreteData.getTimestamp()) * 1000));
            }
            castedHolder.binding.tLocationSubTitle.setText(concreteData.getLocationName());

            if (isMapVisible) {
                castedHolder.binding.mapView.onCreate(null);
                castedHolder.binding.mapView.onResume();
                // RightMapReadyCallback stores the delivered map on the holder, which
                // onViewRecycled later clears.
                castedHolder.binding.mapView.getMapAsync(new RightMapReadyCallback(concreteData, castedHolder));
            } else {
                castedHolder.binding.cvShowMap.setOnClickListener(new RightCardClickListener(this, castedHolder));
            }
        } else if (holder instanceof LeftMessageViewHolder) {
            // Text bubbles keep no id on the holder and take no clicks; the faded state is looked
            // up by the message's own id.
            final LeftMessageViewHolder castedHolder = (LeftMessageViewHolder) holder;
            final MessageResult.MessageItem data = getCurrentList().get(position);
            Objects.requireNonNull(data);
            final MessageResult.MessageItem concreteData = data;

            boolean isFaded = Objects.equals(fadedIds.get(concreteData.getId()), Boolean.TRUE);
            ((LinearLayout) castedHolder.binding.rootView).setAlpha(!isFaded ? 1F : 0.5F);
            ((TextView) castedHolder.binding.tMessage).setText(concreteData.getMessage());
            if (concreteData.getTimestamp() != null) {
                ((TextView) castedHolder.binding.tHour).setText(timeFormat.format(Long.parseLong(concreteData.getTimestamp()) * 1000));
            }
            RequestManager requestManager = Glide.with((ImageView) castedHolder.binding.ivUserPicture);
            // Left text bubbles show the session profile's picture, picked with the same fallback
            // as in getItemViewType.
            FriendsListResult.StoryItem.Profile profile = session.getProfile();
            if (profile == null) {
                profile = session.getFallbackProfile();
                Objects.requireNonNull(profile);
            }
            String profilePicUrl = profile.getPicture();
            // The picture path is appended to the server base read from the locator.server system
            // property, or to the built-in default when that property is unset. A null path hands
            // Glide a null model instead of a URL. Example: base B and path /p.jpg load B/p.jpg.
            requestManager.load(profilePicUrl != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://tracker.example"), profilePicUrl) : null).into((ImageView) castedHolder.binding.ivUserPicture);
        } else if (holder instanceof RightMessageViewHolder) {
            final RightMessageViewHolder castedHolder = (RightMessageViewHolder) holder;
            final MessageResult.MessageItem data = getCurrentList().get(position);
            Objects.requireNonNull(data);
            final MessageResult.MessageItem concreteData = data;

            boolean isFaded = Objects.equals(fadedIds.get(concreteData.getId()), Boolean.TRUE);
            castedHolder.binding.messageRootView.setAlpha(!isFaded ? 1F : 0.5F);
            castedHolder.binding.tMessage.setText(concreteData.getMessage());
            if (concreteData.getTimestamp() != null) {
                castedHolder.binding.tHour.setText(timeFormat.format(Long.parseLong(concreteData.getTimestamp()) * 1000));
            }
            RequestManager requestManager = Glide.with(castedHolder.binding.ivUserPicture);
            // Right text bubbles take the picture path from preferences instead, with null (no
            // picture) as the default.
            String profilePicUrl = preferences.sharedPreferences.getString(
                "profilePicUrl", null
            );
            // URL built the same way as in the left text branch.
            requestManager.load(profilePicUrl != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://tracker.example"), profilePicUrl) : null).into(castedHolder.binding.ivUserPicture);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only right location holders keep a map reference, set by RightMapReadyCallback.
        if (holder instanceof RightLocationViewHolder) {
            RightLocationViewHolder castedHolder = (RightLocationViewHolder) holder;
            // If the map was never delivered, map is null and nothing is reset, so the hiddenCards
            // entry for this id keeps its value.
            final GoogleMap delegate = castedHolder.map;
            if (delegate != null) {
                // GoogleMap rethrows a RemoteException unchecked (RuntimeRemoteException). A
                // failure in clear() therefore skips every later step.
                delegate.clear();
                // Map type 0 is the type with no base tiles, so the recycled view shows no map
                // content until a new map is set up.
                delegate.setMapType(0);
                castedHolder.map = null;
                // With the entry back at FALSE, the next bind of this message shows the card again
                // instead of the map.
                hiddenCards.put(castedHolder.id, Boolean.FALSE);
            }
        } else if (holder instanceof LeftLocationViewHolder) {
            // Left location bubbles keep no map reference to release.
        }
    }

    /**
     * A raw ItemCallback, so both methods take Object and cast each argument to MessageItem.
     */
    public static final class MessageDiffCallback extends DiffUtil.ItemCallback {

        public static final MessageDiffCallback INSTANCE = new MessageDiffCallback();

        /**
         * Any difference under MessageItem.equals makes the matching row rebind in place.
         */
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals((MessageResult.MessageItem) oldItem,
                (MessageResult.MessageItem) newItem);
        }

        /**
         * Rows match by id alone; two null ids also count as the same item.
         */
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            final MessageResult.MessageItem oldMessage = (MessageResult.MessageItem) oldItem;
            final MessageResult.MessageItem newMessage = (MessageResult.MessageItem) newItem;
            return Objects.equals(oldMessage.getId(), newMessage.getId());
        }
    }

    public final class LeftMessageViewHolder extends RecyclerView.ViewHolder {

        public final MessageBubbleLeftBinding binding;

        public LeftMessageViewHolder(MessageBubbleLeftBinding binding) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }

    public final class RightMessageViewHolder extends RecyclerView.ViewHolder {

        public final MessageBubbleRightBinding binding;

        public RightMessageViewHolder(MessageBubbleRightBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public final class LeftLocationViewHolder extends RecyclerView.ViewHolder {

        public final LocationBubbleLeftBinding binding;
        /**
         * Empty until the first bind, and overwritten with the bound message's id on each later
         * bind.
         */
        public String id = "";

        public LeftLocationViewHolder(LocationBubbleLeftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class RightLocationViewHolder extends RecyclerView.ViewHolder {

        public final LocationBubbleRightBinding binding;
        /**
         * Null until RightMapReadyCallback delivers the map, and set back to null in
         * onViewRecycled.
         */
        public GoogleMap map;
        public String id = "";

        public RightLocationViewHolder(LocationBubbleRightBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /** Redraws every row (after the pending ids were cleared). */
    public final void redrawAll() {
        // notifyDataSetChanged rebinds every visible row from the current maps without diffing.
        notifyDataSetChanged();
    }

    /**
     * Marks the id as faded, then scans the whole current list and notifies every row whose id
     * matches, so each one is rebound at half opacity. When ids repeat, each match is notified;
     * with no match nothing is redrawn, but the entry stays and applies when such a row is bound.
     * Example: an id found at index 4 leads to notifyItemRangeChanged(4, 1, null).
     */
    public final void fadeItem(String id) {
        fadedIds.put(id, Boolean.TRUE);
        fadedIds.toString();
        List<MessageResult.MessageItem> list = getCurrentList();
        int index = 0;
        for (MessageResult.MessageItem messageItem : list) {
            int nextIndex = index + 1;
            if (Objects.equals(messageItem.getId(), id)) {
                // A null payload asks for a full rebind, which is where fadedIds is read.
                notifyItemRangeChanged(index, 1, null);
            }
            index = nextIndex;
        }
    }
}
