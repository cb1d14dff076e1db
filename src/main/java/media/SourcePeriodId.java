package media;

import java.util.Objects;

/** Identifies a period of a source: its uid and, for an ad, its ad group (-1 for content). */
public class SourcePeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public SourcePeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourcePeriodId && Objects.equals(periodUid, ((SourcePeriodId) o).periodUid)
                && adGroupIndex == ((SourcePeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
