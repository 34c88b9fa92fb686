package cn.bridevex.mentor.student.uis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bridevex.mentor.student.R;

import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the feedback form: the chosen pictures (local paths), each with a delete
 * button (img_delete) over the picture (img_src), and an "add" cell as footer while fewer than
 * maxCount pictures are chosen. Items are Objects for the listener's sake; they are the paths.
 */
public class UploadImageAdapter extends BaseAdapterWithHF<Object> {

    private int mMaxCount = Integer.MAX_VALUE;

    public UploadImageAdapter(Context context) {
        super(context);
        addFooterView(LayoutInflater.from(context).inflate(R.layout.item_upload_image_add, new FrameLayout(context), false));
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    /**
     * The "add" cell only while there is room for another picture.
     */
    @Override
    public int getFooterCount() {
        return getItemRealCount() < mMaxCount ? super.getFooterCount() : 0;
    }

    /**
     * Adds picture paths, as many as there is room for.
     */
    public void addDatas(List<String> paths) {
        for (String path : paths) {
            if (getItemRealCount() >= mMaxCount) {
                break;
            }
            mDatas.add(path);
        }
        notifyDataSetChanged();
    }

    public List<Object> getDatas() {
        return mDatas;
    }

    /**
     * The chosen paths in order (for the preview).
     */
    public List<String> getAllDatas() {
        List<String> paths = new ArrayList<>();
        for (Object data : mDatas) {
            paths.add((String) data);
        }
        return paths;
    }

    /**
     * The chosen pictures as files, for the upload.
     */
    public List<File> getUploadDatas() {
        List<File> files = new ArrayList<>();
        for (Object data : mDatas) {
            files.add(new File((String) data));
        }
        return files;
    }

    public void deleteItemData(Object data) {
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position, Object data) {
        ImageView imgSrc = holder.itemView.findViewById(R.id.img_src);
        ImageView imgDelete = holder.itemView.findViewById(R.id.img_delete);
        GlideUtils.loadImage(mContext, new File((String) data), false, imgSrc);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(v, holder.getAdapterPosition());
            }
        };
        imgSrc.setOnClickListener(listener);
        imgDelete.setOnClickListener(listener);
    }
}
