/*
 * Turns a list of call-log entries into a RecyclerView split into sections. Entries that repeat a
 * name or number are dropped, each kept entry is labelled today, yesterday or older, and a header
 * entry is inserted wherever the label changes. Headers and calls share the items list and are
 * told apart by a null number, which selects view type 0. Call rows bind the number, the name or
 * its initial, a type icon, colours, a formatted time and click listeners. Only the row at the
 * static expandedPosition shows its history panel. replaceItems reruns the same steps and redraws
 * the whole list.
 */
package app.calllog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import app.contacts.MultiActionClickListener;
import app.contacts.ui.VideoCallClickListener;
import app.contacts.ui.DialogContinueListener;
import app.contacts.ui.MultiClickListener;
import kotlin.text.StringsKt;
import app.data.CallLogEntry;

public final class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity context;
    /**
     * After construction this is a new list built by insertHeaders, not the list that was passed
     * in.
     */
    public List<CallLogEntry> items;

    // Position of the row whose history panel is expanded
    public static int expandedPosition = -1;

    public int previousExpandedPosition = RecyclerView.NO_POSITION;



    /**
     * The steps run in a fixed order. Duplicates are removed first, so only kept entries get a
     * section. Labelling comes before insertHeaders, which reads each entry's section. The
     * caller's list stays in originalItems, while assignDateLabels writes section into the shared
     * entry objects.
     */
    public CallLogAdapter(Activity activity, List<CallLogEntry> list) {
        this.context = activity;
        this.items = list;
        this.originalItems = list;
        // Removal builds a new list; the list that was passed in still holds every entry.
        List<CallLogEntry> uniqueItems = removeDuplicates(items);

        assignDateLabels(uniqueItems);
        insertHeaders(uniqueItems);
    }

    @Override
    public final int getItemViewType(int position) {
        // Header entries built by insertHeaders set only a section, so a null number marks them. A
        // call entry with a null number would also be bound as a header.
        return this.items.get(position).number == null ? 0 : 1;
    }
    /**
     * Keeps the list exactly as passed to the constructor, with duplicates and without headers.
     */
    public final List<CallLogEntry> originalItems;

    /**
     * Keeps the first entry for each non-empty name and each non-empty number, in input order. For
     * example, ("Ann","1"), ("","1"), ("Ann","2") keeps only the first entry: the second repeats
     * number 1 and the third repeats name Ann. A dropped entry records nothing, so its number "2"
     * can still be kept later. Entries whose name and number are both empty are all kept.
     */
    public final List<CallLogEntry> removeDuplicates(List<CallLogEntry> list) {
        Set<String> seenNames = new LinkedHashSet<>();
        Set<String> seenNumbers = new LinkedHashSet<>();
        List<CallLogEntry> uniqueItems = new ArrayList<>();

        for (CallLogEntry item : list) {
            String name = item.name;
            String number = item.number;

            // Null and empty values never count as seen, so blank names and numbers do not merge
            // unrelated calls.
            boolean isDuplicate = !(name == null || name.length() == 0) && seenNames.contains(name);
            boolean isNumberDuplicate = !(number == null || number.length() == 0) && seenNumbers.contains(number);


            if (!isDuplicate && !isNumberDuplicate) {
                if (!(name == null || name.length() == 0)) {
                    seenNames.add(name);
                }
                if (!(number == null || number.length() == 0)) {
                    seenNumbers.add(number);
                }
                uniqueItems.add(item);
            }
        }
        return uniqueItems;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Every id is required: each lookup is null-checked, so a layout missing one fails while the
     * holder is built.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultState = 0;


        public final TextView numberText;
        public final RelativeLayout rowLayout;
        public final LinearLayout historyDataLayout;
        public final LinearLayout historyButtonLayout;
        public final TextView typeText;
        public final TextView dateText;
        public final TextView durationText;
        public final TextView nameText;
        public final TextView alphaText;
        public final ImageView contactImage;
        public final ImageView userImage;
        public final LinearLayout videoLayout;
        public final LinearLayout addContactLayout;
        public final LinearLayout backgroundLayout;
        public final LinearLayout messageLayout;

        public final ImageView typeIcon;
        public final ImageView callButton;


        public CallLogViewHolder(View view) {
            super(view);
            View numberView = view.findViewById(R.id.numberTextView);
            NullChecks.checkNotNullExpressionValue(numberView, "itemView.findViewById(R.id.numberTextView)");
            this.numberText = (TextView) numberView;
            View typeView = view.findViewById(R.id.typeTextView);
            NullChecks.checkNotNullExpressionValue(typeView, "itemView.findViewById(R.id.typeTextView)");
            this.typeText = (TextView) typeView;
            View dateView = view.findViewById(R.id.dateTextView);
            NullChecks.checkNotNullExpressionValue(dateView, "itemView.findViewById(R.id.dateTextView)");
            this.dateText = (TextView) dateView;
            View durationView = view.findViewById(R.id.durationTextView);
            NullChecks.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.durationTextView)");
            this.durationText = (TextView) durationView;
            View nameView = view.findViewById(R.id.nametextview);
            NullChecks.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.nametextview)");
            this.nameText = (TextView) nameView;
            View alphaView = view.findViewById(R.id.txt_alpha);
            NullChecks.checkNotNullExpressionValue(alphaView, "itemView.findViewById(R.id.txt_alpha)");
            this.alphaText = (TextView) alphaView;
            View contactImageView = view.findViewById(R.id.ivContactImage);
            NullChecks.checkNotNullExpressionValue(contactImageView, "itemView.findViewById(R.id.ivContactImage)");
            this.contactImage = (ImageView) contactImageView;
            View userImageView = view.findViewById(R.id.user_image);
            NullChecks.checkNotNullExpressionValue(userImageView, "itemView.findViewById(R.id.user_image)");
            this.userImage = (ImageView) userImageView;
            View imageBackgroundView = view.findViewById(R.id.rl_image_bg_color);
            NullChecks.checkNotNullExpressionValue(imageBackgroundView, "itemView.findViewById(R.id.rl_image_bg_color)");
            RelativeLayout relativeLayout = (RelativeLayout) imageBackgroundView;
            View typeIconView = view.findViewById(R.id.ivview);
            NullChecks.checkNotNullExpressionValue(typeIconView, "itemView.findViewById(R.id.ivview)");
            this.typeIcon = (ImageView) typeIconView;
            View callButtonView = view.findViewById(R.id.btn_calls);
            NullChecks.checkNotNullExpressionValue(callButtonView, "itemView.findViewById(R.id.btn_calls)");
            this.callButton = (ImageView) callButtonView;
            View rowView = view.findViewById(R.id.linear);
            NullChecks.checkNotNullExpressionValue(rowView, "itemView.findViewById(R.id.linear)");
            this.rowLayout = (RelativeLayout) rowView;
            View historyDataView = view.findViewById(R.id.ll_historydata);
            NullChecks.checkNotNullExpressionValue(historyDataView, "itemView.findViewById(R.id.ll_historydata)");
            this.historyDataLayout = (LinearLayout) historyDataView;
            View historyButtonView = view.findViewById(R.id.ll_history);
            NullChecks.checkNotNullExpressionValue(historyButtonView, "itemView.findViewById(R.id.ll_history)");
            this.historyButtonLayout = (LinearLayout) historyButtonView;
            View videoCallView = view.findViewById(R.id.ll_videocall);
            NullChecks.checkNotNullExpressionValue(videoCallView, "itemView.findViewById(R.id.ll_videocall)");
            LinearLayout linearLayout = (LinearLayout) videoCallView;
            View addContactView = view.findViewById(R.id.ll_addtocontact);
            NullChecks.checkNotNullExpressionValue(addContactView, "itemView.findViewById(R.id.ll_addtocontact)");
            this.addContactLayout = (LinearLayout) addContactView;
            View backgroundView = view.findViewById(R.id.llbackground);
            NullChecks.checkNotNullExpressionValue(backgroundView, "itemView.findViewById(R.id.llbackground)");
            this.backgroundLayout = (LinearLayout) backgroundView;
            View messageView = view.findViewById(R.id.llmsg);
            NullChecks.checkNotNullExpressionValue(messageView, "itemView.findViewById(R.id.llmsg)");
            this.messageLayout = (LinearLayout) messageView;
            View videoView = view.findViewById(R.id.ll_video);
            NullChecks.checkNotNullExpressionValue(videoView, "itemView.findViewById(R.id.ll_video)");
            this.videoLayout = (LinearLayout) videoView;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            View headerView = view.findViewById(R.id.headerTextView);
            NullChecks.checkNotNullExpressionValue(headerView, "itemView.findViewById(R.id.headerTextView)");
            this.headerText = (TextView) headerView;
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameterIsNotNull(parent, "parent");
        // View type 0 inflates the header layout and any other type inflates the call row,
        // matching getItemViewType.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            NullChecks.checkNotNullExpressionValue(headerView, "from(parent.context).inf…em_header, parent, false)");
            return new HeaderViewHolder(headerView);
        }
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_log, parent, false);
        NullChecks.checkNotNullExpressionValue(rowView, "from(parent.context).inf…_call_log, parent, false)");
        return new CallLogViewHolder(rowView);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A header only sets its section text; a header with a null section throws at the check.
        if (holder.getItemViewType() == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String sectionTitle = this.items.get(position).section;
            NullChecks.checkNotNull(sectionTitle);
            headerViewHolder.headerText.setText(sectionTitle);
            return;
        }
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) holder;
        CallLogEntry callLogEntry = this.items.get(position);
        NullChecks.checkParameterIsNotNull(callLogEntry, "callLogEntry");
        callLogViewHolder.numberText.setText(callLogEntry.number);
        callLogViewHolder.typeText.setText(callLogEntry.type);
        // Glide loads the entry's photo into userImage, with corners rounded by a radius of 75
        // pixels.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(callLogViewHolder.userImage.getContext()).load(callLogEntry.photo);
        com.bumptech.glide.load.resource.bitmap.RoundedCorners transformation = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(75);
        requestBuilder.transform(transformation).into(callLogViewHolder.userImage);
        // Listeners are created again on every bind so that each one captures this entry and this
        // holder, not those a recycled view held before.
        callLogViewHolder.videoLayout.setOnClickListener(new VideoCallClickListener(this, callLogEntry, 2));
        callLogViewHolder.callButton.setOnClickListener(new DialClickListener(this,callLogEntry));
        callLogViewHolder.addContactLayout.setOnClickListener(new DialogContinueListener(this, 5));
        callLogViewHolder.messageLayout.setOnClickListener(new MultiActionClickListener(this, callLogEntry, 1));

        // Every bind sets both the panel's visibility and its background, so a recycled holder
        // never keeps another row's expanded look.
        if (expandedPosition == position) {

            callLogViewHolder.historyDataLayout.setVisibility(View.VISIBLE);

            callLogViewHolder.backgroundLayout.setBackground( context.getDrawable(R.drawable.historybg));
        } else {

            callLogViewHolder.historyDataLayout.setVisibility(View.GONE);
            callLogViewHolder.backgroundLayout.setBackground(null);
        }


        callLogViewHolder.rowLayout.setOnClickListener(new MultiClickListener(this,  callLogViewHolder,2));
        // The history button uses kind 0 of ActionClickListener, which collapses this panel and
        // opens the history screen.
        callLogViewHolder.historyButtonLayout.setOnClickListener(new ActionClickListener(callLogViewHolder, this, callLogEntry,0));

        // A null type skips icon selection. "Unknown" shares the incoming icon, and any unmatched
        // string leaves the icon as previously bound. A recycled "No Data" holder shows its icon again.
        if (callLogEntry.type != null) {
            callLogViewHolder.typeIcon.setVisibility(View.VISIBLE);
            switch (callLogEntry.type) {
                case "Missed":
                    callLogViewHolder.typeIcon.setImageResource(R.drawable.ic_misscall_new);
                    break;
                case "Outgoing":
                    callLogViewHolder.typeIcon.setImageResource(R.drawable.ic_outgoing_new);
                    break;
                case "Incoming":
                case "Unknown":
                    callLogViewHolder.typeIcon.setImageResource(R.drawable.ic_incoming_new);
                    break;
                case "No Data":
                    callLogViewHolder.typeIcon.setVisibility(View.GONE);
                    break;
            }
        }      // Set colors based on call type
        // The comparison is case-sensitive and accepts null. Only a type of exactly "Missed" gets
        // the missed-call colours, and every other type gets the other set. Both branches set all
        // three views, so a recycled holder never keeps the wrong colours.
        if (StringsKt.equals(callLogEntry.type, "Missed", false)) {
            callLogViewHolder.numberText.setTextColor(Color.parseColor("#FF3232"));
            callLogViewHolder.nameText.setTextColor(Color.parseColor("#000000"));
            callLogViewHolder.typeText.setTextColor(Color.parseColor("#FF3232"));
        } else {
            callLogViewHolder.numberText.setTextColor(Color.parseColor("#000000"));
            callLogViewHolder.nameText.setTextColor(Color.parseColor("#353535"));
            callLogViewHolder.typeText.setTextColor(Color.parseColor("#000000"));
        }

        // A null date leaves the date text empty. A call counts as today only when YEAR and
        // DAY_OF_YEAR both match now.
        String formattedDate = "";
        Date date = callLogEntry.date;
        if (date != null) {

            Objects.requireNonNull(this);
            Calendar now = Calendar.getInstance();
            Calendar callDate = Calendar.getInstance();
            callDate.setTime(date);
            boolean sameDay = true;
            boolean sameYear = now.get(Calendar.YEAR) == callDate.get(Calendar.YEAR);


            if (now.get(Calendar.DAY_OF_YEAR) != callDate.get(Calendar.DAY_OF_YEAR)) {
                sameDay = false;
            }

            SimpleDateFormat simpleDateFormat;
            if (sameDay && sameYear) {
                // Today's calls show only the time, such as "09:05 PM".
                simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                formattedDate = simpleDateFormat.format(date);
                NullChecks.checkNotNullExpressionValue(formattedDate, "dateFormat.format(date)");
            } else {

                // When the call is not today, the year is checked again. The current year uses "dd
                // MMM", such as "07 Mar"; any other year uses "dd MMM yyyy".
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);

                Calendar callCalendar = Calendar.getInstance();
                callCalendar.setTime(date);
               boolean sameYearAsNow = currentYear == callCalendar.get(Calendar.YEAR);

                if (sameYearAsNow) {

                    simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
                } else {

                    simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                }
                formattedDate = simpleDateFormat.format(date);
                NullChecks.checkNotNullExpressionValue(formattedDate, "dateFormat.format(date)");
            }
        }


        // The formatted text is passed as a format pattern with date as an argument. The date
        // outputs contain no % sign, so the text comes back unchanged.
        callLogViewHolder.dateText.setText(String.format(formattedDate, date));
        // The duration is shown as its raw value plus " seconds", so 75 becomes "75 seconds", with
        // no conversion to minutes.
        callLogViewHolder.durationText.setText(callLogEntry.duration + " seconds");
        String name = callLogEntry.name;
        // A row with no name shows the number instead. The number must be non-null here or the
        // check throws, and an empty number is shown as "Unknown".
        if ((name == null || name.length() == 0 ? 1 : 0) != 0) {
            callLogViewHolder.nameText.setText("Unknown");
            String number = callLogEntry.number;
            NullChecks.checkNotNull(number);

            if ((number.length() == 0 ? 1 : 0) != 0) {
                callLogViewHolder.numberText.setText("Unknown");
            }
            // Both branches set the same six visibilities, so a recycled holder never mixes the
            // named and unnamed layouts. Unnamed rows show the contact image and the add-contact
            // action, and hide the initial, the video action and the name.
            callLogViewHolder.contactImage.setVisibility(View.VISIBLE);
            callLogViewHolder.alphaText.setVisibility(View.GONE);
            callLogViewHolder.addContactLayout.setVisibility(View.VISIBLE);
            callLogViewHolder.videoLayout.setVisibility(View.GONE);
            callLogViewHolder.nameText.setVisibility(View.GONE);
            callLogViewHolder.numberText.setVisibility(View.VISIBLE);
            return;
        }

        callLogViewHolder.nameText.setText(name);

        // The initial is the name's first character upper-cased in the default locale, so "ann"
        // gives "A". The name is non-empty at this point, so substring cannot fail.
        String substring = name.substring(0, 1);
        NullChecks.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String upperCase = substring.toUpperCase();
        NullChecks.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        callLogViewHolder.alphaText.setText(upperCase);
        callLogViewHolder.alphaText.setVisibility(View.VISIBLE);
        callLogViewHolder.contactImage.setVisibility(View.GONE);
        callLogViewHolder.addContactLayout.setVisibility(View.GONE);
        callLogViewHolder.videoLayout.setVisibility(View.VISIBLE);
        callLogViewHolder.nameText.setVisibility(View.VISIBLE);
        callLogViewHolder.numberText.setVisibility(View.GONE);


    }

    // Inserts a header entry before each new section
    public final void insertHeaders(List<CallLogEntry> list) {
        // Walks the list once and adds a header before an entry whenever its section differs from
        // the one before. For example, Today, Today, Older becomes header Today, entry, entry,
        // header Older, entry. Only adjacent runs are merged, so sections that alternate get a
        // header each time. lastSection starts empty, so the first entry gets a header unless its
        // section is empty.
        ArrayList<CallLogEntry> withHeaders = new ArrayList<>();
        String lastSection = "";
        for (CallLogEntry callLogEntry : list) {
            if (!NullChecks.equalsNullable(callLogEntry.section, lastSection)) {
                CallLogEntry header = new CallLogEntry();
                header.section = callLogEntry.section;
                withHeaders.add(header);
                lastSection = callLogEntry.section;
                // A null section throws here, after its header has already been added.
                NullChecks.checkNotNull(lastSection);
            }
            withHeaders.add(callLogEntry);
        }
        // Replaces items with the new list without notifying the adapter, so a caller after
        // construction must notify, as replaceItems does.
        this.items = withHeaders;
    }



    /**
     * Clearing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND makes startOfToday local midnight.
     * DAY_OF_YEAR steps back one day for yesterday's midnight.
     */
    public final void assignDateLabels(List<CallLogEntry> list) {
        // Labels use a strict after(), so an entry at exactly today's midnight is labelled
        // yesterday and one at yesterday's midnight is labelled older. Future-dated entries count
        // as today. A null date throws at the check.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date startOfToday = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date startOfYesterday = calendar.getTime();
        for (CallLogEntry callLogEntry : list) {
            Date entryDate = callLogEntry.date;
            NullChecks.checkNotNull(entryDate);
            if (entryDate.after(startOfToday)) {
                // Section text comes from string resources, so labels follow the device language,
                // and insertHeaders compares these strings.
                callLogEntry.section = this.context.getString(R.string.today);
            } else if (entryDate.after(startOfYesterday)) {
                callLogEntry.section = this.context.getString(R.string.yesterday);
            } else {
                callLogEntry.section = this.context.getString(R.string.older);
            }
        }
    }
    /**
     * Clearing empties the list held now, which after construction is insertHeaders' own list, not
     * originalItems. Deduplication, labelling and header insertion then build the list that
     * actually replaces items.
     */
    public final void replaceItems(ArrayList<CallLogEntry> newItems) {
        this.items.clear();
        this.items.addAll(newItems);

        List<CallLogEntry> uniqueLogs = removeDuplicates(newItems);
        assignDateLabels(uniqueLogs);
        insertHeaders(uniqueLogs);
        // notifyDataSetChanged redraws every row, because inserted headers can shift every
        // position. expandedPosition is not reset here.
        this.notifyDataSetChanged();
    }

}
