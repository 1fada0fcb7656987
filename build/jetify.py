#!/usr/bin/env python3
"""jetify.py CLASSES_DIR: rewrites, in the .class files of AARs built on the old support library,
the references to support classes that AndroidX renamed (what Gradle's jetifier does), so that such a
library (SmartRefreshLayout's kernel implements the support NestedScrollingParent) runs on AndroidX.
Only the constant pool's UTF-8 entries change; every index stays."""
import os, re, struct, sys
MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/PagerAdapter': 'androidx/viewpager/widget/PagerAdapter',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/VelocityTrackerCompat': 'androidx/core/view/VelocityTrackerCompat',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/animation/FastOutSlowInInterpolator': 'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
PAT = re.compile('|'.join(re.escape(k) + ('' if k.endswith('/') else r'(?![A-Za-z0-9_])')
                          for k in sorted(MAP, key=len, reverse=True)).encode())
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    n = struct.unpack('>H', data[8:10])[0]
    out, i, k, changed = [data[:10]], 10, 1, False
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            t = PAT.sub(lambda m: MAP[next(x for x in sorted(MAP, key=len, reverse=True) if m.group(0).decode().startswith(x))].encode()
                        if m.group(0).decode().endswith('/') else MAP[m.group(0).decode()].encode(), s)
            if t != s: changed = True
            out.append(bytes([1]) + struct.pack('>H', len(t)) + t)
            i += 3 + ln
        else:
            sz = SIZES[tag]
            out.append(data[i:i + 1 + sz])
            i += 1 + sz
            if tag in (5, 6): k += 1
        k += 1
    out.append(data[i:])
    return b''.join(out) if changed else None

for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f.endswith('.class'):
            p = os.path.join(d, f)
            data = open(p, 'rb').read()
            if b'android/support/' in data:
                new = jetify(data)
                if new: open(p, 'wb').write(new)
