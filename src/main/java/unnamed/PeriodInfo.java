package unnamed;

/**
 * The user's profile as the step pages take it when they turn steps into distance or calories:
 * gender (pref_user_gender), height, weight and age in whole years. The step pages build it in
 * two argument orders.
 */
public final class PeriodInfo {
    public final String gender;
    public final int height;
    public final int weight;
    public final int age;

    public PeriodInfo(String gender, int height, int weight, int age) {
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.age = age;
    }

    public PeriodInfo(int height, int weight, String gender, int age) {
        this(gender, height, weight, age);
    }
}
