/*
 * Holds one battery sample: a charge state stored as a BatteryState ordinal, a level and a time,
 * with identity given by id alone.
 */
package hu.selronia.tibowa.db;

public final class BatteryEntity {
  public long id;

  public int index = -1;

  public long time;

  public int state;

  public int level;


  public BatteryEntity(
      final int state, final int level, final long id, final long time) {
    this.id = id;
    this.state = state;
    this.time = time;
    this.level = level;
  }

  public BatteryEntity(
      final BatteryState state, final long time, final int level) {
    // Stores the ordinal, so 0 means CHARGING and 1 means DISCHARGING; id stays 0 in this
    // constructor.
    this.state = state.ordinal();
    this.time = time;
    this.level = level;
  }

  @Override
  public final boolean equals(final Object object) {
    if(this == object) {
      return true;
    }

    if(object == null || object.getClass() != BatteryEntity.class) {
      return false;
    }

    final BatteryEntity alarmEntity = (BatteryEntity) object;

    // Only id is compared, so two entities with the same id are equal whatever their state, level
    // or time.
    return this.id == alarmEntity.id;
  }

  @Override
  public final int hashCode() {
    // Folds the high half of id into the low half, consistent with equals; for example, id
    // 0x100000002 gives 2 ^ 1 = 3.
    return (int) (this.id ^ (this.id >>> 32));
  }

  @Override
  public final String toString() {
    return "BatteryEntity{id=" + this.id + ", state='"
        + this.state + "', time=" + this.time + ", level=" + this.level + '}';
  }
}
