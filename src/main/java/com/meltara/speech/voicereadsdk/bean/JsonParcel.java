package com.meltara.speech.voicereadsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.v0.GsonHolder;

import java.lang.reflect.Array;

/**
 * Parcels a bean as its JSON form, so nested beans, lists and maps travel without hand-written
 * field lists.
 */
public final class JsonParcel {

    private JsonParcel() {
    }

    public static void write(Parcel dest, Object bean) {
        dest.writeString(GsonHolder.GSON.toJson(bean));
    }

    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GsonHolder.GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
