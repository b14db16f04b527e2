/*
 * Classifies a seat type title and maps it to a thumbnail image name. Matching ignores case and
 * whitespace, "tradicional" is checked before "premium", and NONE maps to an empty name.
 */
package mx.com.ia.cinepolis4.utils;

public class TicketType {

  public static String getThumbBy(String title) {

    Type ticketType = TicketType.getTypeBy(title);

    String ref = "";
    switch (ticketType){
      case TRADITIONAL:
        ref = "img-butacas-tradicional";
        break;
      case PREMIUM:
        ref = "img-butacas-premium";
        break;

    }

    return  ref;
  }

  public enum Type {
    PREMIUM,
    TRADITIONAL,
    NONE
  }

  public static Type getTypeBy(String title) {
    // A null title throws NullPointerException.
    title = title.toLowerCase();
    title = title.replaceAll("\\s+", "");
    if (title.contains("tradicional")) {
      return Type.TRADITIONAL;

    } else if (title.contains("premium")) {
      return Type.PREMIUM;
    }

    return  Type.NONE;

  }

}
