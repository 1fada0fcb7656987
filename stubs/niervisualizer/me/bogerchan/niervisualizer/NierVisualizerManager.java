// Stand-in for NierVisualizer (me.bogerchan:NierVisualizer, not served; an audio renderer): keeps the
// data source it is given; there are no render views here.
package me.bogerchan.niervisualizer;

public class NierVisualizerManager {
    public interface NVDataSource {
        int getDataLength();

        long getDataSamplingInterval();

        byte[] fetchFftData();

        byte[] fetchWaveData();
    }

    private NVDataSource dataSource;

    public int init(NVDataSource dataSource) {
        this.dataSource = dataSource;
        return 0;
    }

    public NVDataSource getDataSource() {
        return dataSource;
    }
}
