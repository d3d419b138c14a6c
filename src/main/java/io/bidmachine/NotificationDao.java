/*
 * Converts protobuf Reader and Monitor configuration lists into the analytics ReaderConfig and
 * MonitorConfig objects. Each input entry yields exactly one output config, in input order.
 * Optional flags that are absent get fixed defaults, and the two shouldReport flags default
 * differently. An empty input list gives an empty result.
 */
package io.bidmachine;

import io.bidmachine.analytics.MonitorConfig;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.Reader;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDao {

    public static ArrayList<ReaderConfig> toReaderConfigs(List<Reader.Configuration> configurations) {
        ArrayList<ReaderConfig> result = new ArrayList<>();
        for (Reader.Configuration configuration : configurations) {
            // uniqueOnly defaults to true when the field is absent. When it is present, its
            // wrapped value is used even if false.
            boolean uniqueOnly = configuration.hasUniqueOnly()
                    ? configuration.getUniqueOnly().getValue()
                    : true;
            // Name, url and updateInterval are read without a presence check, so an unset field
            // yields the protobuf default value.
            String name = configuration.getName().getValue();
            String url = configuration.getUrl().getValue();
            long updateInterval = configuration.getUpdateInterval().getValue();
            List<Reader.Rule> rulesList = configuration.getRulesList();
            ArrayList<ReaderConfig.Rule> rules = new ArrayList<>();
            for (Reader.Rule rule : rulesList) {
                // A rule that carries neither a general rule nor a pur rule is skipped silently.
                // The config is still added, with fewer rules.
                if (rule.hasGeneralRule()) {
                    Reader.Rule.GeneralRule generalRule = rule.getGeneralRule();
                    String tag = generalRule.getTag().getValue();
                    String path = generalRule.getPath().getValue();
                    rules.add(new ReaderConfig.Rule.GeneralRule(tag, path));
                } else if (rule.hasPurRule()) {
                    Reader.Rule.PurRule purRule = rule.getPurRule();
                    // A missing query stays null rather than becoming an empty string.
                    // shouldReport defaults to true for pur rules.
                    String query = purRule.hasQuery() ? purRule.getQuery().getValue() : null;
                    boolean shouldReport = purRule.hasShouldReport()
                            ? purRule.getShouldReport().getValue()
                            : true;
                    String tag = purRule.getTag().getValue();
                    String path = purRule.getPath().getValue();
                    rules.add(new ReaderConfig.Rule.PurRule(tag, path, query, shouldReport));
                }
            }
            result.add(new ReaderConfig(name, url, updateInterval, uniqueOnly, rules));
        }
        return result;
    }

    public static ArrayList<MonitorConfig> toMonitorConfigs(List<Monitor.Configuration> configurations) {
        ArrayList<MonitorConfig> result = new ArrayList<>();
        for (Monitor.Configuration configuration : configurations) {
            // Unlike pur rules, a monitor's shouldReport defaults to false when absent.
            boolean shouldReport = configuration.hasShouldReport()
                    ? configuration.getShouldReport().getValue()
                    : false;
            result.add(new MonitorConfig(
                    configuration.getName().getValue(),
                    configuration.getUrl().getValue(),
                    configuration.getBatchSize().getValue(),
                    configuration.getInterval().getValue(),
                    shouldReport
            ));
        }
        return result;
    }

}
