/*
 * Charge states stored by ordinal in BatteryEntity.state, so the constant order matters.
 */
package hu.selronia.tibowa.db;

public enum BatteryState
{
  CHARGING,
  DISCHARGING
}
