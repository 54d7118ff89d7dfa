/*
 * Contract for getting and replacing the current language as a String.
 */
package language

interface LanguageSettings {
  var language: String
}
