package app.banner;

/** A banner element view that lays itself out from the style its controller resolved. */
public interface StyledView {

    void setStyle(LayoutStyle style);
}
