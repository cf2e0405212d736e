/*
 * Contract for a settings holder with an ItemList of settings, a status, and a writable index plus
 * read-only, dirty, valid and active flags; name, label, description and key have no setters here.
 */
package unnamed;

public interface SettingsStore {
   public void putValue(String key,String value);

   public void putPair(String key,String value);

   public String getName();

   public String getLabel();

   public ItemList getSettings();

   public boolean isReadOnly();

   public boolean isDirty();

   public boolean isValid();

   public String getDescription();

   public int getIndex();

   public void setIndex(int newIndex);

   public void setReadOnly(boolean newEnabled);

   public boolean isActive();

   public String getKey();

   public void setDirty(boolean newDirty);

   public void setValid(boolean newValid);

   public StoreStatus getStatus();

   public void setActive(boolean newActive);

}
