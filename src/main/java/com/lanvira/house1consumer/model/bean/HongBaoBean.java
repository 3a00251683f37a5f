/*
 * Holds an envelope entry with ids, type fields, a receive flag and a nested advertisement, and
 * makes it Parcelable so Android can pass it between components. writeToParcel and the Parcel
 * constructor work as a pair. The constructor must read back exactly the values written, in the
 * same order and with the same types, or every later field comes out shifted.
 */
package com.lanvira.house1consumer.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HongBaoBean implements Parcelable {

    private String id;
    private String envelopeId;
    private int advertType;
    private boolean canReceiveEnvelop;
    private String envelopeType;
    private String envelopeName;
    private String availableBusiness;

    private AdvertisementBean advertisement;

    public String getEnvelopeId() {
        return envelopeId;
    }

    public int getAdvertType() {
        return advertType;
    }

    public boolean isCanReceiveEnvelop() {
        return canReceiveEnvelop;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public String getId() {
        return id;
    }

    public void setEnvelopeId(String envelopeId) {
        this.envelopeId = envelopeId;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public void setCanReceiveEnvelop(boolean canReceiveEnvelop) {
        this.canReceiveEnvelop = canReceiveEnvelop;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Not Parcelable itself, and writeToParcel does not write it.
     */
    public static class AdvertisementBean {
        private int id;
        private String adImageUrl;
        private String adName;
        private String naviValue;

        public int getId() {
            return id;
        }

        public String getAdImageUrl() {
            return adImageUrl;
        }

        public String getAdName() {
            return adName;
        }

        public String getNaviValue() {
            return naviValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAdImageUrl(String adImageUrl) {
            this.adImageUrl = adImageUrl;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setNaviValue(String naviValue) {
            this.naviValue = naviValue;
        }
    }

    /**
     * Reads envelopeId, advertType, the flag byte, envelopeType, envelopeName and
     * availableBusiness in that order; id and advertisement are not read, so an instance built
     * here has both null. This is the only declared constructor, so Java supplies no no-argument
     * one.
     */
    protected HongBaoBean(Parcel in) {
        this.envelopeId = in.readString();
        this.advertType = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel stores.
        this.canReceiveEnvelop = in.readByte() != 0;
        this.envelopeType = in.readString();
        this.envelopeName = in.readString();
        this.availableBusiness = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.envelopeId);
        dest.writeInt(this.advertType);
        // The flag is packed as one byte: true becomes 1 and false becomes 0, which the
        // constructor reads back.
        dest.writeByte(this.canReceiveEnvelop ? (byte)1 : (byte)0);
        dest.writeString(this.envelopeType);
        dest.writeString(this.envelopeName);
        dest.writeString(this.availableBusiness);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through a public static field with exactly this name;
     * newArray returns an array of nulls of the requested length.
     */
    public static final Creator<HongBaoBean> CREATOR = new Creator<HongBaoBean>() {
        @Override
        public HongBaoBean createFromParcel(Parcel source) {
            return new HongBaoBean(source);
        }

        @Override
        public HongBaoBean[] newArray(int size) {
            return new HongBaoBean[size];
        }
    };
}
