package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A feed channel (home or video tab). Channels are the same when their ids are.
 */
public class ChannelItem implements Parcelable {
    /** Channel id; 0 is the recommend channel, -1 the follow channel. */
    public int id;
    public String name;
    /** Channel type; 0 for a plain feed channel, -1 for the follow channel. */
    public int type;
    /** Corner mark text shown on the tab, such as "新". */
    public String corner_mark;
    /** Sub channels shown as a second row, may be null. */
    public ArrayList<ChannelItem> sub_category;

    public ChannelItem() {
    }

    public ChannelItem(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    protected ChannelItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        corner_mark = in.readString();
        sub_category = in.createTypedArrayList(CREATOR);
    }

    public boolean isRecommend() {
        return id == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelItem)) return false;
        return id == ((ChannelItem) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(corner_mark);
        dest.writeTypedList(sub_category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            return new ChannelItem(in);
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };

    @Override
    public String toString() {
        return "ChannelItem{id=" + id + ", name='" + name + "'}";
    }
}
