package unnamed;

/**
 * One quote: text (URL-encoded, see TextDecoder), the image's name under the config's image base
 * url (imgurl), its category and title. QuotesActivity reads these keys from the row's JSON.
 */
public class QuoteItem {
    private String text;
    private String imgurl;
    private String category;
    private String title;

    public String getText() {
        return text;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getCategory() {
        return category;
    }
}
