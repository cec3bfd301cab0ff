package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A watch the user is bound to (keyed by imei), as the server lists it.
 */
public class DeviceInfo implements Parcelable {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String image;
    /**
     * Feature switches, measurements and dates are all kept as Strings exactly as received.
     * Nothing here parses or checks them, so callers must compare or convert.
     */
    @Expose
    private String watchAlarmClock;
    @Expose
    private String classDisable;
    @Expose
    private String sosPhone;
    @Expose
    private String electronicFence;
    @Expose
    private String stepRecorder;
    @Expose
    private String chatFun;
    @Expose
    private String lookupFun;
    @Expose
    private String watchWiff;
    @Expose
    private String heartRate;
    @Expose
    private String temperature;
    @Expose
    private String bloodPressure;
    @Expose
    private String bloodOxygen;
    @Expose
    private String whiteList;
    @Expose
    private String dial;
    @Expose
    private String timingSwitch;
    @Expose
    private String telecomVersion;
    @Expose
    private String videoModelName;
    @Expose
    private String phoneCall;
    @Expose
    private String groupid;
    @Expose
    private String sex;
    @Expose
    private String birthday;
    /**
     * height and weight are Strings too, and no unit is fixed here.
     */
    @Expose
    private String height;
    @Expose
    private String weight;
    @Expose
    private String phone;
    @Expose
    private String owner;
    /**
     * deviceType, vendor, videoTime, waitDuration and countTimeEndMillions are boxed and may be
     * null. That is why the parcel code uses writeValue and readValue for them, and unboxing a
     * null getter result throws.
     */
    @Expose
    private Integer deviceType;
    @Expose
    private String model;
    @Expose
    private String identity;
    @Expose
    private String openid;
    @Expose
    private Integer vendor;
    @Expose
    private String dialSwitch;
    @Expose
    private String positioningInterval;
    @Expose
    private String positioningModelId;
    @Expose
    private String positioningModelLevel;
    @Expose
    private String rejectStrange;
    @Expose
    private String opLightSensor;
    @Expose
    private String lightSensor;
    @Expose
    private String gradeName;
    @Expose
    private String className;
    @Expose
    private String virtualFlag;
    @Expose
    private Integer videoTime;
    @Expose
    private String videoId;
    @Expose
    private Integer waitDuration;
    /**
     * A boxed Long, null when absent; the name is kept as it stands.
     */
    @Expose
    private Long countTimeEndMillions;

    /**
     * Leaves all 47 fields null, the five numeric ones included, until a setter or Gson fills
     * them.
     */
    public DeviceInfo() {
    }

    /**
     * Takes all 47 fields in declaration order. Most are Strings, so two swapped arguments still
     * compile; keep this order in step with the field list when adding one.
     */
    public DeviceInfo(String imei, String name, String image, String watchAlarmClock, String classDisable, String sosPhone, String electronicFence, String stepRecorder, String chatFun, String lookupFun, String watchWiff, String heartRate, String temperature, String bloodPressure, String bloodOxygen, String whiteList, String dial, String timingSwitch, String telecomVersion, String videoModelName, String phoneCall, String groupid, String sex, String birthday, String height, String weight, String phone, String owner, Integer deviceType, String model, String identity, String openid, Integer vendor, String dialSwitch, String positioningInterval, String positioningModelId, String positioningModelLevel, String rejectStrange, String opLightSensor, String lightSensor, String gradeName, String className, String virtualFlag, Integer videoTime, String videoId, Integer waitDuration, Long countTimeEndMillions) {
        this.imei = imei;
        this.name = name;
        this.image = image;
        this.watchAlarmClock = watchAlarmClock;
        this.classDisable = classDisable;
        this.sosPhone = sosPhone;
        this.electronicFence = electronicFence;
        this.stepRecorder = stepRecorder;
        this.chatFun = chatFun;
        this.lookupFun = lookupFun;
        this.watchWiff = watchWiff;
        this.heartRate = heartRate;
        this.temperature = temperature;
        this.bloodPressure = bloodPressure;
        this.bloodOxygen = bloodOxygen;
        this.whiteList = whiteList;
        this.dial = dial;
        this.timingSwitch = timingSwitch;
        this.telecomVersion = telecomVersion;
        this.videoModelName = videoModelName;
        this.phoneCall = phoneCall;
        this.groupid = groupid;
        this.sex = sex;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.phone = phone;
        this.owner = owner;
        this.deviceType = deviceType;
        this.model = model;
        this.identity = identity;
        this.openid = openid;
        this.vendor = vendor;
        this.dialSwitch = dialSwitch;
        this.positioningInterval = positioningInterval;
        this.positioningModelId = positioningModelId;
        this.positioningModelLevel = positioningModelLevel;
        this.rejectStrange = rejectStrange;
        this.opLightSensor = opLightSensor;
        this.lightSensor = lightSensor;
        this.gradeName = gradeName;
        this.className = className;
        this.virtualFlag = virtualFlag;
        this.videoTime = videoTime;
        this.videoId = videoId;
        this.waitDuration = waitDuration;
        this.countTimeEndMillions = countTimeEndMillions;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWatchAlarmClock() {
        return watchAlarmClock;
    }

    public void setWatchAlarmClock(String watchAlarmClock) {
        this.watchAlarmClock = watchAlarmClock;
    }

    public String getClassDisable() {
        return classDisable;
    }

    public void setClassDisable(String classDisable) {
        this.classDisable = classDisable;
    }

    public String getSosPhone() {
        return sosPhone;
    }

    public void setSosPhone(String sosPhone) {
        this.sosPhone = sosPhone;
    }

    public String getElectronicFence() {
        return electronicFence;
    }

    public void setElectronicFence(String electronicFence) {
        this.electronicFence = electronicFence;
    }

    public String getStepRecorder() {
        return stepRecorder;
    }

    public void setStepRecorder(String stepRecorder) {
        this.stepRecorder = stepRecorder;
    }

    public String getChatFun() {
        return chatFun;
    }

    public void setChatFun(String chatFun) {
        this.chatFun = chatFun;
    }

    public String getLookupFun() {
        return lookupFun;
    }

    public void setLookupFun(String lookupFun) {
        this.lookupFun = lookupFun;
    }

    public String getWatchWiff() {
        return watchWiff;
    }

    public void setWatchWiff(String watchWiff) {
        this.watchWiff = watchWiff;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(String bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public String getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    public String getDial() {
        return dial;
    }

    public void setDial(String dial) {
        this.dial = dial;
    }

    public String getTimingSwitch() {
        return timingSwitch;
    }

    public void setTimingSwitch(String timingSwitch) {
        this.timingSwitch = timingSwitch;
    }

    public String getTelecomVersion() {
        return telecomVersion;
    }

    public void setTelecomVersion(String telecomVersion) {
        this.telecomVersion = telecomVersion;
    }

    public String getVideoModelName() {
        return videoModelName;
    }

    public void setVideoModelName(String videoModelName) {
        this.videoModelName = videoModelName;
    }

    public String getPhoneCall() {
        return phoneCall;
    }

    public void setPhoneCall(String phoneCall) {
        this.phoneCall = phoneCall;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * May return null; assigning the result to an int throws a NullPointerException.
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Boxed and null if never set, so check before unboxing.
     */
    public Integer getVendor() {
        return vendor;
    }

    public void setVendor(Integer vendor) {
        this.vendor = vendor;
    }

    public String getDialSwitch() {
        return dialSwitch;
    }

    public void setDialSwitch(String dialSwitch) {
        this.dialSwitch = dialSwitch;
    }

    public String getPositioningInterval() {
        return positioningInterval;
    }

    public void setPositioningInterval(String positioningInterval) {
        this.positioningInterval = positioningInterval;
    }

    public String getPositioningModelId() {
        return positioningModelId;
    }

    public void setPositioningModelId(String positioningModelId) {
        this.positioningModelId = positioningModelId;
    }

    public String getPositioningModelLevel() {
        return positioningModelLevel;
    }

    public void setPositioningModelLevel(String positioningModelLevel) {
        this.positioningModelLevel = positioningModelLevel;
    }

    public String getRejectStrange() {
        return rejectStrange;
    }

    public void setRejectStrange(String rejectStrange) {
        this.rejectStrange = rejectStrange;
    }

    public String getOpLightSensor() {
        return opLightSensor;
    }

    public void setOpLightSensor(String opLightSensor) {
        this.opLightSensor = opLightSensor;
    }

    public String getLightSensor() {
        return lightSensor;
    }

    public void setLightSensor(String lightSensor) {
        this.lightSensor = lightSensor;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getVirtualFlag() {
        return virtualFlag;
    }

    public void setVirtualFlag(String virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    /**
     * Same null rule as getDeviceType().
     */
    public Integer getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(Integer videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Same null rule as getDeviceType().
     */
    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Same null rule as getDeviceType().
     */
    public Long getCountTimeEndMillions() {
        return countTimeEndMillions;
    }

    public void setCountTimeEndMillions(Long countTimeEndMillions) {
        this.countTimeEndMillions = countTimeEndMillions;
    }

    /**
     * Must read the same 47 values in the same order as writeToParcel writes them. Parcel carries
     * no field names, so a mismatch shifts every later value into the wrong field instead of
     * failing.
     */
    protected DeviceInfo(Parcel in) {
        imei = in.readString();
        name = in.readString();
        image = in.readString();
        watchAlarmClock = in.readString();
        classDisable = in.readString();
        sosPhone = in.readString();
        electronicFence = in.readString();
        stepRecorder = in.readString();
        chatFun = in.readString();
        lookupFun = in.readString();
        watchWiff = in.readString();
        heartRate = in.readString();
        temperature = in.readString();
        bloodPressure = in.readString();
        bloodOxygen = in.readString();
        whiteList = in.readString();
        dial = in.readString();
        timingSwitch = in.readString();
        telecomVersion = in.readString();
        videoModelName = in.readString();
        phoneCall = in.readString();
        groupid = in.readString();
        sex = in.readString();
        birthday = in.readString();
        height = in.readString();
        weight = in.readString();
        phone = in.readString();
        owner = in.readString();
        // readValue returns what writeValue wrote at this position, null included, and the cast
        // assumes an Integer sits there. The class loader matters only for Parcelable or
        // Serializable values.
        deviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        model = in.readString();
        identity = in.readString();
        openid = in.readString();
        vendor = (Integer) in.readValue(Integer.class.getClassLoader());
        dialSwitch = in.readString();
        positioningInterval = in.readString();
        positioningModelId = in.readString();
        positioningModelLevel = in.readString();
        rejectStrange = in.readString();
        opLightSensor = in.readString();
        lightSensor = in.readString();
        gradeName = in.readString();
        className = in.readString();
        virtualFlag = in.readString();
        videoTime = (Integer) in.readValue(Integer.class.getClassLoader());
        videoId = in.readString();
        waitDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // The only Long, read back as a Long because writeValue tagged it as one.
        countTimeEndMillions = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * This order is the contract with the parcel constructor. Parcel data is for passing between
     * components, not for storing on disk.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(watchAlarmClock);
        dest.writeString(classDisable);
        dest.writeString(sosPhone);
        dest.writeString(electronicFence);
        dest.writeString(stepRecorder);
        dest.writeString(chatFun);
        dest.writeString(lookupFun);
        dest.writeString(watchWiff);
        dest.writeString(heartRate);
        dest.writeString(temperature);
        dest.writeString(bloodPressure);
        dest.writeString(bloodOxygen);
        dest.writeString(whiteList);
        dest.writeString(dial);
        dest.writeString(timingSwitch);
        dest.writeString(telecomVersion);
        dest.writeString(videoModelName);
        dest.writeString(phoneCall);
        dest.writeString(groupid);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(phone);
        dest.writeString(owner);
        // Uses writeValue, not writeInt, because writeValue writes a type tag first and keeps null
        // as null. writeInt would unbox a null Integer and throw.
        dest.writeValue(deviceType);
        dest.writeString(model);
        dest.writeString(identity);
        dest.writeString(openid);
        dest.writeValue(vendor);
        dest.writeString(dialSwitch);
        dest.writeString(positioningInterval);
        dest.writeString(positioningModelId);
        dest.writeString(positioningModelLevel);
        dest.writeString(rejectStrange);
        dest.writeString(opLightSensor);
        dest.writeString(lightSensor);
        dest.writeString(gradeName);
        dest.writeString(className);
        dest.writeString(virtualFlag);
        dest.writeValue(videoTime);
        dest.writeString(videoId);
        dest.writeValue(waitDuration);
        dest.writeValue(countTimeEndMillions);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * Android finds this field by name, so it must stay public, static and called CREATOR.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            // Delegates to the parcel constructor, which ties it to writeToParcel's order.
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    /**
     * Prints every field, phone numbers, birthday and openid included, so any log line built from
     * it carries them.
     */
    @Override
    public String toString() {
        // Strings are quoted and numbers are not. A null String prints inside the quotes, so a
        // null imei gives imei='null', while a null vendor gives vendor=null.
        return "DeviceInfo{imei='" + imei + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", watchAlarmClock='" + watchAlarmClock + '\'' +
                ", classDisable='" + classDisable + '\'' +
                ", sosPhone='" + sosPhone + '\'' +
                ", electronicFence='" + electronicFence + '\'' +
                ", stepRecorder='" + stepRecorder + '\'' +
                ", chatFun='" + chatFun + '\'' +
                ", lookupFun='" + lookupFun + '\'' +
                ", watchWiff='" + watchWiff + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", temperature='" + temperature + '\'' +
                ", bloodPressure='" + bloodPressure + '\'' +
                ", bloodOxygen='" + bloodOxygen + '\'' +
                ", whiteList='" + whiteList + '\'' +
                ", dial='" + dial + '\'' +
                ", timingSwitch='" + timingSwitch + '\'' +
                ", telecomVersion='" + telecomVersion + '\'' +
                ", videoModelName='" + videoModelName + '\'' +
                ", phoneCall='" + phoneCall + '\'' +
                ", groupid='" + groupid + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", phone='" + phone + '\'' +
                ", owner='" + owner + '\'' +
                ", deviceType=" + deviceType +
                ", model='" + model + '\'' +
                ", identity='" + identity + '\'' +
                ", openid='" + openid + '\'' +
                ", vendor=" + vendor +
                ", dialSwitch='" + dialSwitch + '\'' +
                ", positioningInterval='" + positioningInterval + '\'' +
                ", positioningModelId='" + positioningModelId + '\'' +
                ", positioningModelLevel='" + positioningModelLevel + '\'' +
                ", rejectStrange='" + rejectStrange + '\'' +
                ", opLightSensor='" + opLightSensor + '\'' +
                ", lightSensor='" + lightSensor + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", className='" + className + '\'' +
                ", virtualFlag='" + virtualFlag + '\'' +
                ", videoTime=" + videoTime +
                ", videoId='" + videoId + '\'' +
                ", waitDuration=" + waitDuration +
                ", countTimeEndMillions=" + countTimeEndMillions +
                '}';
    }
}
