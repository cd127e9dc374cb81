// Stand-in for Material Dialogs' DialogAction (0.9.6.0 needs the support library at run time, which is not served).
package com.afollestad.materialdialogs;

public enum DialogAction {
    NEGATIVE
}
