/*
 * Wraps one picture's address and optional thumbnail rectangle for the preview library, and is
 * Parcelable so it can cross component boundaries. writeToParcel and the Parcel constructor must
 * use the same field order.
 */
package cn.bridevex.mentor.student.entitys;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A picture for the full-screen preview: its URL (or local path) and where its thumbnail sits on
 * screen, so the preview can open from there.
 */
public class PreviewInfoEntity implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    /**
     * bounds stays null here; writeParcelable and readParcelable carry a null through as null.
     */
    public PreviewInfoEntity(String url) {
        this.url = url;
    }

    public PreviewInfoEntity(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    protected PreviewInfoEntity(Parcel in) {
        // Reads url, then bounds, matching writeToParcel; swapping them would misread the data.
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PreviewInfoEntity> CREATOR = new Parcelable.Creator<PreviewInfoEntity>() {
        @Override
        public PreviewInfoEntity createFromParcel(Parcel source) {
            return new PreviewInfoEntity(source);
        }

        @Override
        public PreviewInfoEntity[] newArray(int size) {
            return new PreviewInfoEntity[size];
        }
    };
}
