/*
 * Contract for objects that accept a MaterialDialog handed to them by a caller.
 */
package cn.evvitra.ad.inland.support;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogAware {

    void setDialog(MaterialDialog dialog);

}
