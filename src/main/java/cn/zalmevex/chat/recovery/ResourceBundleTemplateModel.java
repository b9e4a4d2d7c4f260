/*
 * Holds a bundle name and key and resolves the text anew for each requested locale.
 * ResourceBundle.getBundle applies the standard locale fallback.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.LocalizedString;
import freemarker.template.TemplateModelException;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up its text by key in a {@link java.util.ResourceBundle} for the requested locale.
 */
public class ResourceBundleTemplateModel extends LocalizedString {

  public String bundleName;
  public String key;

  public ResourceBundleTemplateModel(String bundleName, String key) {
    this.bundleName = bundleName;
    this.key = key;
  }

  @Override
  public String getLocalizedString(Locale locale) throws TemplateModelException {
    try {
      // MissingResourceException is raised for a missing bundle or a missing key; both become a
      // TemplateModelException with the cause kept.
      return ResourceBundle.getBundle(bundleName, locale).getString(key);
    } catch (MissingResourceException e) {
      throw new TemplateModelException("missing resource", e);
    }
  }
}
