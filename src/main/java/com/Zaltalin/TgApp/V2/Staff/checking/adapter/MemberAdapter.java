/*
 * Lists members from the base adapter's model list, using the same row layout as the booking list,
 * with a photo and a capitalized name. Both validation containers in that layout are hidden for
 * good in each holder. A click on any row passes its member to the registered listener, which must
 * be set first since it is called without a null check.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Member;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapter extends BaseRecyclerViewAdapter<Member, MemberAdapter.MemberViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MemberAdapter(Context context) {
        super(context);
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MemberViewHolder memberViewHolder = createViewHolder(parent);
        memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the other adapters, a click during removal has NO_POSITION and is ignored.
                int selectedPos = memberViewHolder.getAdapterPosition();
                if (selectedPos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onSelectedMember(getModelList().get(selectedPos));
                }
            }
        });

        return memberViewHolder;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, final int position) {
        Member member = getModelList().get(position);
        holder.bindTo(member, position);
    }

    @Override
    public int getItemCount() {
        // A null model list counts as empty.
        return getModelList() != null ? getModelList().size() : 0;
    }

    private MemberViewHolder createViewHolder(ViewGroup parent) {
        // The layout is the same one the booking list uses, which is why the holder must hide the
        // validation containers.
        View view = getLayoutInflater().inflate(R.layout.item_user_checking, parent, false);
        return new MemberViewHolder(view);
    }

    public interface OnItemClickListener {
        void onSelectedMember(Member member);
    }

    /**
     * Holds one member row and the pending photo request, which is cancelled when the holder is
     * bound again.
     */
    static class MemberViewHolder extends BaseViewHolder<Member> {

        @BindView(R.id.circleimageview_item_user_checking)
        CircleImageView userCircleImageView;
        @BindView(R.id.textview_item_user_checking_user_name)
        TextView userNameTextView;
        @BindView(R.id.relativelayout_item_user_checking_validated_button_container)
        RelativeLayout validatedButtonContainer;
        @BindView(R.id.relativelayout_item_user_checking_not_validated_button_container)
        RelativeLayout notValidatedButtonContainer;
        private ImageLoader.ImageContainer imageRequest;

        public MemberViewHolder(View itemView) {
            super(itemView);
            setFont();

            // The containers are hidden once here and bindTo never shows them, so member rows
            // never display a validation state.
            validatedButtonContainer.setVisibility(View.GONE);
            notValidatedButtonContainer.setVisibility(View.GONE);
        }

        @Override
        public void bindTo(Member member, int position) {
            setImage(member);
            userNameTextView.setText(capitalize(member.getName()));
        }

        private void setFont() {
            Funciones.setFont(itemView.getContext(), userNameTextView);
        }

        private void setImage(Member member) {
            // The placeholder is set before loading, so a reused row does not show the previous
            // photo.
            userCircleImageView.setImageResource(R.drawable.nofotousuario);
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The row's earlier request, for the member it showed before, no longer sets its photo.
            if (imageRequest != null) {
                imageRequest.cancelRequest();
            }
            // Volley can answer at once with a null bitmap for an uncached image. The null check
            // keeps the placeholder until the loaded bitmap arrives.
            imageRequest = imageLoader.get(member.getImageUrl(), new ImageLoader.ImageListener() {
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

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }

        /**
         * Trims, uppercases the first letter, lowercases the rest, then uppercases each letter
         * after a space. For example, "  jUAN pérez " trims to "jUAN pérez", becomes "Juan pérez",
         * then at the space at i=4 becomes "Juan Pérez".
         */
        private String capitalize(String name) {
            name = name.trim();

            // A name that is empty after trimming is returned as the empty string.
            if (name.length() < 1)
                return name;

            name = String.valueOf(name.charAt(0)).toUpperCase()
                    + name.subSequence(1, name.length()).toString().toLowerCase();

            for (int i = 0; i < name.length(); i++) {
                // After trim, a space is never the last character, so reading i + 1 stays in
                // range. With a double space, the second space is simply uppercased to itself.
                if (String.valueOf(name.charAt(i)).contains(" ")) {
                    name = name.subSequence(0, i + 1)
                            + String.valueOf(name.charAt(i + 1)).toUpperCase()
                            + name.subSequence(i + 2, name.length()).toString().toLowerCase();
                }
            }
            return name;
        }
    }
}
