/*
 * Holds one video category as Gson reads it from the JSON keys id, name, img and title, and
 * carries it between Android components as a Parcelable so it can travel in an Intent extra.
 */
package com.elveren.whatsapp.status.video.model.data.category_old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Datum implements Parcelable {

    @SerializedName("id")
    private String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String imageUrl;
    /**
     * Unlike the other fields it carries no SerializedName annotation. It starts at 0, and
     * CategoryActivity picks its list mode from 0 versus any other value.
     */
    private int type = 0;
    @SerializedName("title")
    private String title = null;


    /**
     * This no-argument constructor lets Gson build the object, so the initial values of type and
     * title stay on fields the JSON lacks.
     */
    public Datum() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, image URL, name, type,
     * title; reordering either side shifts every later value.
     */
    public Datum(Parcel in) {
        this.categoryId = in.readString();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(categoryId);
        parcel.writeString(imageUrl);
        parcel.writeString(name);
        parcel.writeInt(type);
        parcel.writeString(title);
    }

    /**
     * Parcelable needs this so getParcelableExtra can rebuild a Datum.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
