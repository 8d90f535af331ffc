/*
 * Request addresses, each made of the shared base address and a path.
 */
package com.garrenex.zhxl.videoplay.utils;

/**
 * Addresses of the video server's requests.
 */
public class ServerAddress {
    /**
     * The addresses below are built from this value once, when the class loads, so changing SERVER
     * later leaves them using the old base.
     */
    public static String SERVER = "http://video.example:8082/jk/";

    public static String GET_HISTORY = SERVER + "history/list";
    public static String INSERT_HISTORY = SERVER + "history/add";
    public static String INSERT_CADE_HISTORY = SERVER + "history/addCascade";
    public static String GET_VIDEO_ITEM_LIST = SERVER + "item/list";
    public static String PREVIEW_URL = SERVER + "camera/previewUrl";
    public static String GET_JK_ROLE = SERVER + "camera/role";
    public static String CONTROL_CAMERA = SERVER + "camera/control";
    public static String CAPTURE_PICTURES = SERVER + "camera/capture";
    public static String GET_PLAY_BACK_URL = SERVER + "camera/playbackUrl";
    public static String GET_JKINFO_PRESET_LIST = SERVER + "preset/list";
    public static String INSERT_JKINFO_PRESET = SERVER + "preset/add";
    public static String DELETE_JKINFO_PRESET = SERVER + "preset/delete";
    public static String GO_BACK_PRESET = SERVER + "preset/goBack";
    public static String COLLECTION_LIST_PAGE = SERVER + "collection/listPage";
    public static String INSERT_COLLECTION = SERVER + "collection/add";
    public static String DELECT_COLLECTION = SERVER + "collection/delete";
    public static String COLLECTION_TYPE_LIST = SERVER + "collectionType/list";
    public static String INSERT_COLLECTION_TYPE = SERVER + "collectionType/add";
    public static String UPDATE_COLLECTION_TYPE = SERVER + "collectionType/update";
    public static String DELETE_COLLECTION_TYPE = SERVER + "collectionType/delete";
}
