/*
 * Loads an ad code package shipped as the asset ad_adview.jar and makes its classes visible
 * through the app's own class loader. init records the privacy config, checks whether the package
 * classes already resolve, and if not copies the asset into private storage, builds a
 * DexClassLoader over it, and splices its dex elements into the app loader's pathList by
 * reflection. A version number kept in shared preferences decides whether an earlier copy is
 * deleted first. The static setters write into OuterValueTable, whose presence also serves as the
 * loaded test, and each catches errors so calling them before loading does not crash.
 */
package com.jalnotra.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import com.jalnotra.utils.AdLogger;
import com.jalnotra.utils.OuterValueTable;

import dalvik.system.DexClassLoader;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 初始化SDK管理类
 */
public class InitSDKManager {


    /**
     * Created lazily by getInstance; destroy clears it, so the next getInstance returns a fresh
     * manager with no context until init runs again.
     */
    private static InitSDKManager instance = null;
    /**
     * Application context saved by init; getLastVersion and saveLastVersion read it, so before
     * init they fail inside their own catch blocks.
     */
    private Context context;


    public static InitSDKManager getInstance() {
        if (instance == null) {
            instance = new InitSDKManager();
        }
        return instance;
    }

    public interface InitCallback {
        void success();

        void fail();
    }

    /**
     * 能访问OuterValueTable即视为SDK已加载
     */
    private boolean isLoaded() {
        // Reading the static field forces OuterValueTable to resolve; if its class cannot be
        // found, the error is caught and the method reports false.
        try {
            boolean downloadControl = OuterValueTable.downloadControl;
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 供外部销毁，调用后会回收内存中 InitSDKManager 对象
     */
    public void destroy() {
        instance = null;
    }

    /**
     * 初始化sdk
     *
     * @param context  可以是application,也可以是activity
     * @param config 隐私配置
     * @param callback 初始化状态.success 加载完成/已经加载,fail 加载错误
     */
    public void init(Context context, AdViewPrivacyConfig config, InitCallback callback) {
        // Locks on the class, so init calls on any instance run one at a time and cannot copy the
        // jar over each other.
        synchronized (InitSDKManager.class) {
            AdLogger.setContext(context);
            // A null config is replaced with Builder defaults, so init never stores null into
            // OuterValueTable.config.
            if (config == null) {
                config = new AdViewPrivacyConfig.Builder().build();
            }
            OuterValueTable.config = config;
            // Must be set before checkLoaderVersion, because its version lookups read this
            // context.
            this.context = context.getApplicationContext();
            File dexInternalStoragePath = new File(context.getDir("dex_load", Context.MODE_PRIVATE),
                    "ad_adview.jar");
            final File optimizedDexOutputPath = context.getDir("dex", Context.MODE_PRIVATE);
            boolean isLoadSuccess = isLoaded();
            // When the classes already resolve, for example after an earlier init, the copy and
            // injection are skipped entirely.
            if (!isLoadSuccess) {
                try {
                    // Runs before the copy so a jar left from an older stored version is deleted;
                    // the copy below then writes a fresh file either way.
                    checkLoaderVersion(dexInternalStoragePath);
                    InputStream is = context.getAssets().open("ad_adview.jar");
                    if (is != null) {
                        if (!copyToFile(is, dexInternalStoragePath.getAbsolutePath())) {
                            throw new IOException("SDK file copy failed");
                        }
                    } else {
                        Log.i("InitSDkManager", "SDK file damaged");
                    }
                    loadDex(context, dexInternalStoragePath, optimizedDexOutputPath);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.i("InitSDkManager", "SDK load failed");
                }
            }
            // Loaded state is checked again rather than inferred from the try block, because
            // failures there are only logged; the callback outcome depends on this second check
            // alone.
            isLoadSuccess = isLoaded();
            if (!isLoadSuccess) {
                Log.i("InitSDkManager", "SDK load error");
                if (callback != null) {
                    callback.fail();
                }
            }else if (callback != null) {
                callback.success();
            }

        }
    }


    public String getSdkVersion() {
        String sdkVersion = "";
        // Appending to a String turns the logger's version constant into text whatever its
        // declared type.
        sdkVersion += AdLogger.VERSION_2;
        return sdkVersion;
    }

    /**
     * Writes a possibly private field by reflection; any lookup or access failure propagates to
     * the caller.
     */
    private static void setField(Object obj, Class<?> cl, String field, Object value) throws Throwable {
        Field declaredField = cl.getDeclaredField(field);
        declaredField.setAccessible(true);
        declaredField.set(obj, value);
    }



    /**
     * Returns 0 when nothing is stored yet or the lookup throws, which checkLoaderVersion treats
     * as older than 427.
     */
    private int getLastVersion() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("sp_dex_info", Context.MODE_PRIVATE);
            return sharedPreferences.getInt("lastVersion", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Makes a new array of the first array's component type with room for both. With one element
     * in the second array, as when a single jar is loaded, that element goes first: app [a0, a1]
     * and new [b0] give [b0, a0, a1], so lookups through the merged list search the new jar before
     * the app's own dex files.
     */
    private static Object concatArrays(Object array1, Object array2) {
        Class<?> type = array1.getClass().getComponentType();
        int len1 = Array.getLength(array1);
        int len2 = Array.getLength(array2);
        int newLen = len1 + len2;
        Object result = Array.newInstance(type, newLen);
        for (int index = 0; index < newLen; index++) {
            if (index < len1) {
                Array.set(result, index + 1, Array.get(array1, index));
            } else {
                Array.set(result, 0, Array.get(array2, index - len1));
            }
        }
        return result;
    }


    /**
     * Falls back to the direct superclass only; a field declared higher up still throws.
     */
    private Object getFieldValue(Object obj, Class<?> cl, String field) throws Throwable {
        Field declaredField;
        try {
            declaredField = cl.getDeclaredField(field);
        } catch (Throwable e) {
            declaredField = cl.getSuperclass().getDeclaredField(field);
        }
        declaredField.setAccessible(true);
        return declaredField.get(obj);
    }

    private Object getPathList(Object baseDexClassLoader) throws Throwable {
        return getFieldValue(baseDexClassLoader, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
    }

    private Object getDexElements(Object pathList) throws Throwable {
        return getFieldValue(pathList, pathList.getClass(), "dexElements");
    }

    /**
     * Builds a DexClassLoader over the copied jar with the context's loader as parent, then merges
     * its dex elements into the application loader; the DexClassLoader itself is held only in this
     * local variable.
     */
    public void loadDex(Context context, File apkFile, File optimizedDirectory) throws Throwable {
        ArrayList<File> dexFiles = new ArrayList<>();
        dexFiles.add(apkFile);
        ClassLoader loader = new DexClassLoader(apkFile.getAbsolutePath(), optimizedDirectory.getAbsolutePath(), null, context.getClassLoader());
        loadResources(context, apkFile.getAbsolutePath());
        injectDexElements(loader, context.getApplicationContext(), dexFiles);
    }

    // 将新加载的dexElements合并到应用ClassLoader的pathList中
    private void injectDexElements(ClassLoader classLoader, Context context, ArrayList<File> dexFiles) throws Throwable {
        // Both pathLists are read before the write, and the merged array replaces the app loader's
        // dexElements field, so later class lookups through the app loader also search the jar.
        ClassLoader pathClassLoader = context.getClassLoader();
        Object dexElementsArrays = concatArrays(getDexElements(getPathList(pathClassLoader)),
                getDexElements(getPathList(classLoader)));
        Object pathList = getPathList(pathClassLoader);
        setField(pathList, pathList.getClass(), "dexElements", dexElementsArrays);
    }

    /**
     * Creates a fresh AssetManager, adds the jar path through the hidden addAssetPath method, and
     * wraps it in Resources using the current display metrics and configuration.
     */
    private Resources loadResources(Context context, String dexPath) throws Throwable {
        AssetManager assetManager = AssetManager.class.newInstance();
        assetManager.getClass().getMethod("addAssetPath", String.class).invoke(assetManager, dexPath);
        Resources resources = context.getResources();
        Resources loadResources = new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
        return loadResources;
    }

    //保存最新版本号
    private void saveLastVersion() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("sp_dex_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("lastVersion", 427);
            // apply makes the value visible to later reads of this SharedPreferences at once but
            // writes it to disk asynchronously.
            editor.apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * With stored version 0, as on first run, 0 < 427 deletes every existing file passed in and
     * stores 427; later runs read 427 and keep the files. Any failure is only logged, so init goes
     * on to the copy.
     */
    private void checkLoaderVersion(File... files) {
        try {
            int lastVersion = getLastVersion();
            Log.i("InitSDkManager", "当前版本为:" + lastVersion + ";最新版为：427");
            if (lastVersion < 427) {
                Log.i("InitSDkManager", "本地loadversion版本=" + lastVersion + "与库版本=427不符,删除旧版");
                for (File file : files) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
                saveLastVersion();
            } else {
                Log.i("InitSDkManager", "与本地LoaderVersion一致：" + lastVersion);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1 and returns true only when every write, the
     * flush and both closes succeed. The finally block closes both streams again, which
     * closeQuietly makes harmless, and it also closes the input stream when copying fails.
     */
    private boolean copyToFile(InputStream in, String targetPath) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(targetPath));
            byte[] buffer = new byte[1024];  //缓存(可以理解为搬运工具)
            int readBytes = 0;  //每次从流中读取到buffer字节
            while ((readBytes = in.read(buffer)) != -1) //read将数据读到buffer里面,返回长度.若流读完了,返回-1
            {
                out.write(buffer, 0, readBytes);   //将buffer写入文件
            }
            out.flush();  //将缓存中的数据写到outputStream中
            in.close();    //关闭流
            out.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Null-tolerant close that drops any error, so cleanup cannot change the result copyToFile has
     * already chosen.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Each of these static setters writes straight into OuterValueTable; if that class cannot be
     * resolved yet, the error is caught and printed so the caller keeps running.
     */
    public static void setAdxId(String adxId) {
        try {
            OuterValueTable.adxId = adxId;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void setDownloadControlEnable(boolean downloadControl) {
        try {
            OuterValueTable.downloadControl = downloadControl;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void spreadCacheEnable(boolean cacheEnable) {
        try {
            OuterValueTable.cacheEnable = cacheEnable;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The status is stored as given, with no range check.
     */
    public static void needConfirmClicked(int clickConfirmStatus) {
        try {
            OuterValueTable.clickConfirmStatus = clickConfirmStatus;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
