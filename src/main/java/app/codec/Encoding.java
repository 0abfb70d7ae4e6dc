/*
 * Immutable value holding a non-null name; equality and hash depend only on that name, so equal
 * names give interchangeable keys.
 */
package app.codec;

final public class Encoding {

  public final String name;

  public String toString() {
    return "Encoding{" + "name=\"" + name + '"' + '}';
  }

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    } else {
      this.name = name;
    }
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof Encoding)) {
      return false;
    } else {
      Encoding another = (Encoding) o;
      return this.name.equals(another.name);
    }
  }

  public final int hashCode() {
    int result = 1;
    // Multiplication binds tighter than XOR, so this is 1000003 XOR the name's hash.
    return 1000003 * result ^ this.name.hashCode();
  }
}
