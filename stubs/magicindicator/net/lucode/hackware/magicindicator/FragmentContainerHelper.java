// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): position data of a title, extrapolated past either end of the list.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) return positionDataList.get(index);
        PositionData edge = index < 0 ? positionDataList.get(0) : positionDataList.get(positionDataList.size() - 1);
        int steps = index < 0 ? index : index - positionDataList.size() + 1;
        int shift = steps * edge.width();
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + shift;
        result.mTop = edge.mTop;
        result.mRight = edge.mRight + shift;
        result.mBottom = edge.mBottom;
        result.mContentLeft = edge.mContentLeft + shift;
        result.mContentTop = edge.mContentTop;
        result.mContentRight = edge.mContentRight + shift;
        result.mContentBottom = edge.mContentBottom;
        return result;
    }
}
