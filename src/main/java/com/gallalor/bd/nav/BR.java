/*
 * Ids of the bindable names of this module's data-binding layouts. _all stands for "every
 * property" and is the field id with which LiveData changes reach onFieldChange; click and vm are
 * the variables of the cj, dh and search layouts, used by setVariable and notifyPropertyChanged.
 */
package com.gallalor.bd.nav;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
