package ads.model;

/**
 * Fill of an ad component: a GradientFill or an IntValue.
 */
public interface Fill {
}
