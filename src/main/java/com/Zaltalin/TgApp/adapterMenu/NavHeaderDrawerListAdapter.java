/*
 * Adapter for the navigation drawer's header rows. Each row shows an item's title and subtitle in
 * a font from the app assets. It also shows a photo fetched by URL through the shared Volley
 * ImageLoader, with a placeholder drawable while the photo is missing or after the fetch fails.
 * Item ids are plain positions.
 */
package com.Zaltalin.TgApp.adapterMenu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.Zaltalin.TgApp.modelMenu.NavHeaderDrawerItem;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class NavHeaderDrawerListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NavHeaderDrawerItem> navHeaderDrawerItems;
    /**
     * Reassigned on every getView call rather than set once.
     */
    private Typeface tradeGothicFont;

    //constructor
    public NavHeaderDrawerListAdapter(Context context, ArrayList<NavHeaderDrawerItem> navDrawerItems) {
        this.context = context;
        this.navHeaderDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navHeaderDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navHeaderDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses a recycled row when the list offers one and inflates a new one only otherwise.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_header, null);
        }

        //Sets Custom Fonts
        tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        final ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);

        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        // The typeface above is created from the asset file again on each getView call before
        // being applied to both text views.
        txtTitleHeader.setTypeface(tradeGothicFont);
        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        txtSubtitleHeader.setTypeface(tradeGothicFont);

        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // ImageLoader.get may answer at once from its cache. When the image is not cached yet,
        // that first answer has a null bitmap, and a second call follows once the download ends.
        imageLoader.get(navHeaderDrawerItems.get(position).getUrlFoto(), new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load leaves the placeholder photo.
                imgFoto.setImageResource(R.drawable.nofotousuario);
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    // load image into imageview
                    imgFoto.setImageBitmap(response.getBitmap());
                } else {
                    // Covers the immediate null-bitmap answer, so the row shows the placeholder
                    // until the real photo arrives.
                    imgFoto.setImageResource(R.drawable.nofotousuario);
                }
            }
        });
        return convertView;
    }

}
