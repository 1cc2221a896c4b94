/*
 * Declares a three-constant enum with no fields or behavior of its own.
 */
package unnamed;

public enum DataSourceKind {

  SOURCE,
  TRANSFORMED,
  NONE
}
