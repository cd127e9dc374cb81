// Stand-in for the JiaTou (AdVista) SDK's BidRequestEntity: the fields and enum constants the project sets.
// The enums are written by ordinal; their order here is not known to match the SDK's.
package com.jiaads.advista.entity;

import java.util.List;

public class BidRequestEntity {
    public String apiVersion;
    public String requestId;
    public Media media;
    public Device device;
    public List<Impression> impressions;

    public enum SpaceScene { feeds }

    public enum AcceptNetworkProtocol { all, https }

    public enum DeviceType { mobile, pad }

    public enum OsType { android }

    public enum BidType { cpm }

    public enum InteractionType { deeplink, landing_url }

    public enum AdStyle { any_image, any_video }

    public static class Media {
        public App app;
        public String appId;
        public String sdkVersion;
    }

    public static class App {
        public String packageName;
        public String appVersion;
        public String appName;
        public AcceptNetworkProtocol acceptNetworkProtocol;
    }

    public static class Device {
        public DeviceType deviceType;
        public OsType osType;
        public String osVersion;
        public String model;
        public String brand;
        public String hmsVersion;
        public String appStoreVersion;
        public int screenWidth;
        public int screenHeight;
        public DeviceIds deviceIds;
        public List<String> installedPackages;
        public Geo geo;
        public String userAgent;
        public Network network;
        public int systemDiskSize;
        public int systemAvailableSize;
        public int systemMemorySize;
        public String bootMark;
        public String updateMark;
        public String birthTime;
        public String updateTime;
        public String bootTime;
        public String language;
    }

    public static class DeviceIds {
        public String imei;
        public String imeiMd5;
        public String androidId;
        public String androidIdMd5;
        public String oaid;
        public String oaidMd5;
        public String mac;
    }

    public static class Geo {
        public double lat;
        public double lng;
    }

    public static class Network {
        public int connectType;
        public int carrier;
        public String ipv4;
    }

    public static class Impression {
        public String spaceId;
        public SpaceScene spaceScene;
        public String query;
        public BidType bidType;
        public List<Integer> offsets;
        public List<InteractionType> supportInteraction;
        public List<AdStyle> supportAdStyle;
        public int width;
        public int height;
    }
}
