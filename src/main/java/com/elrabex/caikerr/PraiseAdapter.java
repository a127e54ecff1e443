/*
 * Adapts a list of avatar addresses for a list or grid view. It inflates item_praise only when no
 * recycled view is offered and loads each address with Glide.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/** The avatars of those who praised a post; an empty address shows the default avatar. */
class PraiseAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the caller's own list, assigned without copying, so later changes show after
     * notifyDataSetChanged.
     */
    private final List<String> avatars;

    PraiseAdapter(Context context, List<String> avatars) {
        this.context = context;
        this.avatars = avatars;
    }

    @Override
    public int getCount() {
        return avatars.size();
    }

    @Override
    public Object getItem(int position) {
        return avatars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_praise, parent, false);
        }
        // Rows are reused, so the image view is looked up again on every call.
        ImageView avatar = (ImageView) convertView.findViewById(R.id.item_praise_avatar);
        String url = avatars.get(position);
        if (url == null || url.equals("")) {
            // Cancels a load still pending on a recycled view so it can't overwrite the default
            // avatar.
            Glide.clear(avatar);
            avatar.setImageResource(R.mipmap.moren_touxiang);
        } else {
            Glide.with(context).load(url).into(avatar);
        }
        return convertView;
    }
}
