/*
 * Shows bookings in a RecyclerView, kept in the order of the comparator given to the constructor.
 * The list is held in a SortedList whose callback turns each insert, remove, move and change into
 * the matching adapter notification, so callers only change data through add, remove and
 * replaceAll. Each row shows a photo, a capitalized name, the place and one of two validation
 * containers. A click on a booking that is not validated is passed to the registered listener.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.adapter;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Comparator;
import java.util.List;

public class BookingSortedAdapter extends RecyclerView.Adapter<BookingSortedAdapter.BookingViewHolder> {

    private final SortedList<Booking> mSortedList;
    private final LayoutInflater layoutInflater;
    private final Comparator<Booking> bookingComparator;
    private OnItemClickListener onItemClickListener;

    public BookingSortedAdapter(Context context, Comparator<Booking> bookingComparator) {
        // compare reads bookingComparator through the outer instance each time it runs. The field
        // is assigned after this SortedList is built, which works only because nothing is added
        // before the constructor returns.
        mSortedList = new SortedList<>(Booking.class, new SortedList.Callback<Booking>() {
            @Override
            public int compare(Booking a, Booking b) {
                return BookingSortedAdapter.this.bookingComparator.compare(a, b);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            @Override
            public boolean areContentsTheSame(Booking oldItem, Booking newItem) {
                // Contents are compared with Booking.equals, while identity comes from the id. A
                // booking re-added with the same id replaces its row, and a change notification
                // fires only when the two are not equal.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(Booking item1, Booking item2) {
                return item1.getId() == item2.getId();
            }
        });
        // The inflater comes from the context's system service and is reused for every row created
        // later.
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.bookingComparator = bookingComparator;
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BookingViewHolder bookingViewHolder = createViewHolder(parent);
        bookingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is NO_POSITION while the row is being removed or not yet laid
                // out; without the check, get would be called with -1.
                int selectedPos = bookingViewHolder.getAdapterPosition();
                if (selectedPos != RecyclerView.NO_POSITION) {
                    Booking selectedBooking = mSortedList.get(selectedPos);

                    // Validated bookings ignore clicks. The listener is called without a null
                    // check, so setOnItemClickListener must run before a not-validated row can be
                    // clicked.
                    if (!selectedBooking.isValidated()) {
                        onItemClickListener.onSelectedBooking(mSortedList.get(selectedPos));
                    }
                }
            }
        });

        return bookingViewHolder;
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, final int position) {
        Booking booking = mSortedList.get(position);
        holder.bindTo(booking, position);
    }

    @Override
    public int getItemCount() {
        return mSortedList != null ? mSortedList.size() : 0;
    }

    private BookingViewHolder createViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_user_checking, parent, false);
        return new BookingViewHolder(view);
    }

    public void add(Booking model) {
        mSortedList.add(model);
    }

    public void remove(Booking model) {
        mSortedList.remove(model);
    }

    public void add(List<Booking> models) {
        // SortedList.addAll sorts the incoming bookings and merges them in, so the view gets
        // batched notifications instead of one per item.
        mSortedList.addAll(models);
    }

    public void remove(List<Booking> models) {
        // Batching merges the consecutive removals into range notifications, which are dispatched
        // at endBatchedUpdates.
        mSortedList.beginBatchedUpdates();
        for (Booking model : models) {
            mSortedList.remove(model);
        }
        mSortedList.endBatchedUpdates();
    }

    public void replaceAll(List<Booking> models) {
        mSortedList.beginBatchedUpdates();
        // Walking from the end keeps indices valid. Removing index 2 of 3 leaves indices 0 and 1
        // unchanged for the next steps.
        for (int i = mSortedList.size() - 1; i >= 0; i--) {
            final Booking model = mSortedList.get(i);
            // A booking is kept only if the new list holds an equal one. addAll then inserts the
            // rest, and an entry with an existing id updates that row in place.
            if (!models.contains(model)) {
                mSortedList.remove(model);
            }
        }
        mSortedList.addAll(models);
        mSortedList.endBatchedUpdates();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelectedBooking(Booking booking);
    }

    /**
     * Holds one booking row. The view fields are filled by the binding class, and the pending
     * photo request is kept so it can be cancelled when the holder is reused.
     */
    static class BookingViewHolder extends BaseViewHolder<Booking> {

        @BindView(R.id.circleimageview_item_user_checking)
        CircleImageView userCircleImageView;
        @BindView(R.id.textview_item_user_checking_user_name)
        TextView userNameTextView;
        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.relativelayout_item_user_checking_validated_button_container)
        RelativeLayout validatedButtonContainer;
        @BindView(R.id.relativelayout_item_user_checking_not_validated_button_container)
        RelativeLayout notValidatedButtonContainer;
        private ImageLoader.ImageContainer imageRequest;


        BookingViewHolder(View itemView) {
            super(itemView);
            // setFont reads the view fields, so they must be set by the time super returns. Fonts
            // do not depend on the booking, so they are set once per holder.
            setFont();
        }

        @Override
        public void bindTo(Booking booking, int position) {
            // Any failure while binding is printed and swallowed, which can leave the row partly
            // showing the previous booking.
            try {
                setImage(booking);
                userNameTextView.setText(capitalize(booking.getName()));
                // The place is converted to text first; if getPlace is numeric, setText(int) would
                // treat it as a string resource id.
                tv_place.setText(String.valueOf(booking.getPlace()));


                // Exactly one of the two containers is visible, matching the validated flag.
                if (booking.isValidated()) {
                    validatedButtonContainer.setVisibility(View.VISIBLE);
                    notValidatedButtonContainer.setVisibility(View.GONE);
                } else {
                    validatedButtonContainer.setVisibility(View.GONE);
                    notValidatedButtonContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        private void setFont() {
            Funciones.setFont(itemView.getContext(), userNameTextView);
            Funciones.setFont(itemView.getContext(), tv_place);
        }

        private void setImage(Booking booking) {

            // The placeholder is shown first, so a recycled row does not keep the previous
            // member's photo while the new one loads.
            userCircleImageView.setImageResource(R.drawable.nofotousuario);
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The row's earlier request, for the member it showed before, no longer sets its photo.
            if (imageRequest != null) {
                imageRequest.cancelRequest();
            }
            // Volley may call onResponse at once with a null bitmap when the image is not cached.
            // The null check then keeps the placeholder until the real response arrives.
            imageRequest = imageLoader.get(booking.getImageUrl(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                    try {
                        if (imageContainer.getBitmap() != null) {
                            userCircleImageView.setImageBitmap(imageContainer.getBitmap());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed load leaves the placeholder in place.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }

        /**
         * Uppercases the first letter and lowercases the rest, then uppercases each letter that
         * follows a space. For example, "aNA maría" becomes "Ana maría", then at the space at i=3
         * becomes "Ana María". The i + 1 bound skips a trailing space, an empty name is returned
         * unchanged, and a null name throws, which bindTo catches.
         */
        private String capitalize(String name) {
            if (!name.isEmpty()) {

                name = String.valueOf(name.charAt(0)).toUpperCase()
                        + name.subSequence(1, name.length()).toString().toLowerCase();

                for (int i = 0; i < name.length(); i++) {
                    if (String.valueOf(name.charAt(i)).contains(" ") && i + 1 < name.length()) {
                        name = name.subSequence(0, i + 1)
                                + String.valueOf(name.charAt(i + 1)).toUpperCase()
                                + name.subSequence(i + 2, name.length()).toString().toLowerCase();
                    }
                }
            }
            return name;
        }
    }
}
