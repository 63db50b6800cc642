package com.talvenix.axestrack.Vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenix.axestrack.Common.GroupModelOne;

/**
 * A group name with its vehicle count, as the filter lists use it. It is the group list item
 * GroupModelOne under the names these callers use, and parcels its name and count so that the
 * filter fragments get the list in their arguments.
 */
public class GroupModel extends GroupModelOne implements Parcelable {

    public GroupModel() {
    }

    protected GroupModel(Parcel in) {
        setGroup_name(in.readString());
        setNumberofvehicles(in.readInt());
    }

    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel in) {
            return new GroupModel(in);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };

    public String getGroupName() {
        return getGroup_name();
    }

    public void setGroupName(String groupName) {
        setGroup_name(groupName);
    }

    public int getCount() {
        return getNumberofvehicles();
    }

    public void setCount(int count) {
        setNumberofvehicles(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getGroup_name());
        dest.writeInt(getNumberofvehicles());
    }
}
