/*
 * Drives a multi-page signing screen with two modes chosen by the "type" argument: 0 works through
 * the agreements in the registration config one by one, and any other value pages through the
 * cancellation files in cancelFileResponse. Pages of the current document are held in mList and
 * shown in a horizontally snapping RecyclerView; the signature, stamp and date the user adds go on
 * the last element of mList. Tapping done checks that the required marks are present. It then
 * either submits the agreement, whose result handler records the signed file and loads the next
 * agreement through getXy, or moves setCancelPageData to the next cancellation file. When no
 * document remains, showCodeDialog asks for an SMS code, compares it with the code the server
 * returned, and only then sends the final confirm or cancel-sign request. Every network call goes
 * through the view model, and its results arrive in the LiveData observers registered in
 * initViewObservable.
 */
package com.telneria.xfh.ui.home.businessRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseFragment;
import com.telneria.xfh.databinding.XfhFragmentRgthreePreBinding;
import com.telneria.xfh.entity.QrData;
import com.telneria.xfh.interfaces.OnViewDisplayListener;
import com.telneria.xfh.ui.home.adapter.SignContractImageAdapter;
import com.telneria.xfh.ui.home.data.AgreementParamsPointData;
import com.telneria.xfh.ui.home.data.AgreementPointResponse;
import com.telneria.xfh.ui.home.data.AgreementUrlsResponseData;
import com.telneria.xfh.ui.home.data.AgreenmentPage;
import com.telneria.xfh.ui.home.data.ContractData;
import com.telneria.xfh.ui.home.data.ContractParamEntitiesBean;
import com.telneria.xfh.ui.home.data.NewSignRequestBody;
import com.telneria.xfh.ui.home.data.RegisterContentResponse;
import com.telneria.xfh.ui.home.data.RequestAgreementBody;
import com.telneria.xfh.ui.home.data.RequestSignAgreementBody;
import com.telneria.xfh.ui.home.data.SignAgreementBean;
import com.telneria.xfh.ui.home.data.SignData;
import com.telneria.xfh.ui.home.data.SignRequestData;
import com.telneria.xfh.ui.home.data.SignedFilesBean;
import com.telneria.xfh.ui.mine.WriteOffActivity;
import com.telneria.xfh.ui.mine.data.CancelFileData;
import com.telneria.xfh.ui.mine.data.CancelFileListData;
import com.telneria.xfh.utils.DateTimeUtil;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.ScreenUtil;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.FullScreenDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description：签约3
 */
public class RgStepThreePreFragment extends XfhBaseFragment<XfhFragmentRgthreePreBinding, BsRgViewModel> implements OnViewDisplayListener {
    /**
     * Pages of the document on screen, one per image URL. It is cleared before each new agreement
     * or cancellation file loads, and the handlers that add a signature, stamp or date always
     * write to the last element.
     */
    private List<SignData> mList = new ArrayList<>();
    private SignContractImageAdapter adapter;
    /**
     * Position of the page being bound or snapped to. Both the snap helper and onLoadImge write
     * it, so it holds whichever ran last, and onLoadImge uses it to pick the page's points.
     */
    private int lastIndex = -1;
    private SignRequestData fromOutSaveData;
    /**
     * 0 selects the agreement flow and any other value selects the cancellation flow; initData
     * reads it once from the "type" argument.
     */
    private int nameType;
    private RegisterContentResponse fromOutResult;
    FullScreenDialog dialog;
    TextView getCode;
    EditText code;
    TextView confirm;
    /**
     * SMS code the server returned in responseFgMsg. The confirm button accepts input only when it
     * equals this string, so it stays null until a code has been requested.
     */
    private String msgCode;
    /**
     * Copied from the current agreement in getXy. The done check requires a signature unless this
     * is 1 and a stamp unless it is 0, so any other value requires both.
     */
    private int signType = 0;
    /**
     * Request for the agreement now shown. Its file strategy decides whether pages come from
     * getAgreementPoint (1) or getChengLanAgreement (any other value), and whether marks are
     * recorded through updateData.
     */
    private RequestAgreementBody requestAgreementBody;
    /**
     *电签章
     */
    List<AgreementParamsPointData> sealList = new ArrayList<>();
    /**
     *协议参数
     */
    List<AgreementParamsPointData> paramsList = new ArrayList<>();
    /**
     * Agreement parameter points from the point response; onLoadImge filters them by page,
     * together with sealList and paramsList.
     */
    List<AgreementParamsPointData> apList = new ArrayList<>();
    /**
     * Points of the page last bound in onLoadImge, rebuilt on each bind; updateData with a
     * non-zero flag marks entries here, not in paramsList.
     */
    List<AgreementParamsPointData> temp = new ArrayList<>();
    /**
     * Collects one signed-file entry per completed agreement and is sent by confirmSign once the
     * SMS code matches; it is created only in the agreement flow.
     */
    private NewSignRequestBody newRequestBody;
    /**
     * Signed result URL of the latest agreement, comma-joined when the new-sign response returns
     * several page images.
     */
    private String htImageUrl;
    /**
     * Set once showCodeDialog has run; after that, tapping done reopens the code dialog instead of
     * submitting a document again.
     */
    private boolean showDialog;
    /**
     * Cancellation files and their signatory data. Its page index names the file after the one on
     * screen, so the current file is at getPageIndex() - 1.
     */
    private CancelFileListData cancelFileResponse;

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.xfh_fragment_rgthree_pre;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Appends pages to mList rather than replacing them, so callers clear mList first when a new
     * document starts. A comma-separated url is split into one page per part, e.g. "a.png,b.png"
     * gives two pages; any other value, an empty or null one included, yields exactly one page.
     * Each page carries the given sign type and file strategy, which onLoadImge later reads to
     * choose how to draw marks.
     */
    public void setImage(String url, int signType, int fileStrategy) {
        if (!TextUtils.isEmpty(url) && url.contains(",")) {
            String[] split = url.split(",");
            for (String _url : split) {
                SignData data = new SignData();
                data.setImageUrl(_url);
                data.setFileStrategy(fileStrategy);
                data.setSingType(signType);
                mList.add(data);
            }
        } else {
            SignData data = new SignData();
            data.setImageUrl(url);
            data.setFileStrategy(fileStrategy);
            data.setSingType(signType);
            mList.add(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubClick(View v) {
        // Handles every button on the screen; date, stamp and signature changes all go to the last
        // page of mList, where the signing marks are drawn.
        int id = v.getId();
        if (id == R.id.tv_date) {
            if (mList.size() > 0) {
                SignData signData = mList.get(mList.size() - 1);
                // Stores today's date on the last page. The point strategy also marks the time
                // parameter as shown; other strategies scroll to the last page so the date becomes
                // visible.
                signData.setContent(DateTimeUtil.getDays(System.currentTimeMillis()));
                if (nameType == 0) {
                    if (requestAgreementBody.getFileStrategy() == 1) {
                        updateData("timeUrl", 1);
                    } else {
                        binding.recyclerView.smoothScrollToPosition(mList.size() - 1);
                    }
                } else {
                    // In the cancellation flow the date flag is set on the file on screen, which
                    // sits one before the page index because setCancelPageData increments the
                    // index after display.
                    int index = cancelFileResponse.getPageIndex() - 1;
                    cancelFileResponse.getFileDtos().get(index).setShowTime(true);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_stamp) {
            if (mList.size() > 0) {
                SignData signData = mList.get(mList.size() - 1);
                // Uses the seal URL held in the save data, which the gzRespone observer fills when
                // getXy had to request it.
                signData.setStampUrl(fromOutSaveData.getOfficialSealUrl());
                if (requestAgreementBody.getFileStrategy() == 1) {
                    updateData("stampUrl", 0);
                } else {
                    binding.recyclerView.smoothScrollToPosition(mList.size() - 1);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.tv_done) {
            //点击完成，验证
            if (mList.size() < 1) {
                // No page has been loaded, for example because the page request failed, so there
                // is nothing to check.
                ToastUtils.showShort("获取数据异常");
                return;
            }
            //验证是否签名
            if (signType != 1) {
                // A signature is required for every sign type except 1.
                SignData signData = mList.get(mList.size() - 1);
                if (TextUtils.isEmpty(signData.getSignUrl())) {
                    ToastUtils.showShort("请填写签名");
                    return;
                }
            }
            //验证是否盖章
            if (signType != 0) {
                // A stamp is required for every sign type except 0.
                SignData signData = mList.get(mList.size() - 1);
                if (TextUtils.isEmpty(signData.getStampUrl())) {
                    ToastUtils.showShort("请加盖公章");
                    return;
                }
            }
            //验证日期
            SignRequestData localSaveData = fromOutSaveData;
            // The date is checked only when the document defines a date position: both coordinates
            // above 2 for agreements, above 1 for cancellation files. When an agreement has no
            // date grid, chengLanAgreement sets both to 0, which skips this check.
            if (nameType == 0) {
                //签约协议
                if (localSaveData.getTimeY() > 2 && localSaveData.getTimeX() > 2) {
                    SignData signData = mList.get(mList.size() - 1);
                    if (TextUtils.isEmpty(signData.getContent())) {
                        ToastUtils.showShort("请填写日期");
                        return;
                    }
                }
            } else {
                //注销
                int index = cancelFileResponse.getPageIndex() - 1;
                CancelFileData data = cancelFileResponse.getFileDtos().get(index);
                if (data.getTimeY() > 1 && data.getTimeX() > 1) {
                    SignData signData = mList.get(mList.size() - 1);
                    if (TextUtils.isEmpty(signData.getContent())) {
                        ToastUtils.showShort("请填写日期");
                        return;
                    }
                }
            }
            //验证手机号
            if (showDialog) {
                // Once the code dialog has been shown every document is done, so a further tap
                // only reopens it.
                showCodeDialog();
                return;
            }
            if (nameType == 0) {
                //签约协议
                RequestSignAgreementBody body = new RequestSignAgreementBody();
                // The agreement id and file number come from the save-data entry at the current
                // agreement index, where chengLanAgreement stored the remote unique number.
                body.setAgreementId(localSaveData.getAgreementVoList().get(localSaveData.getAgreementIndex()).getSingId());
                body.setFileNo(localSaveData.getAgreementVoList().get(localSaveData.getAgreementIndex()).getRemoteUnique());
                body.setImageUrl(localSaveData.getElectronic());
                body.setStampUrl(localSaveData.getOfficialSealUrl());
                body.setRegisterId(localSaveData.getRegisterId());
                body.setId(fromOutResult.getId());
                body.setIndustrialCode(fromOutResult.getPersonCode());
                body.setIndustrialName(fromOutResult.getPersonName());
                body.setSignatoryIdCard(localSaveData.getIdentityNumber());
                body.setSignatoryName(localSaveData.getCorporationName());
                body.setSignatoryPhone(localSaveData.getContactNumber());
                // The date sent is computed again at submit time rather than read from the page.
                body.setTimeUrl(DateTimeUtil.getDays(System.currentTimeMillis()));
                body.setPersonId(fromOutResult.getPersonId());
                // Point-strategy agreements also send the filled contract parameters, use the
                // agreement code as file number (overriding the remote unique number set above)
                // and call the new sign endpoint. Both endpoints lead to signAgreementAndGetNext
                // on success.
                boolean b = (fromOutResult.getConfig().getConfigAgreementList().get(localSaveData.getAgreementIndex()).getAgreement().getFileStrategy() == 1);
                if (b) {
                    body.getContractParamEntities().addAll(requestAgreementBody.getContractParamEntities());
                    body.setConfigId(fromOutResult.getConfigId());
                    body.setFileNo(fromOutResult.getConfig().getConfigAgreementList().get(localSaveData.getAgreementIndex()).getAgreement().getCode());
                    viewModel.newSignAgreement(body);
                } else {
                    viewModel.signAgreement(body);
                }
            } else {
                // Moves to the next cancellation file, or collects all of them and shows the code
                // dialog once the last one is done.
                setCancelPageData();
            }
        } else if (id == R.id.tv_sign) {
            // The Boolean is unboxed in the test below. The first tap opens SignActivity to draw a
            // signature, and later taps reuse the stored electronic signature URL.
            Boolean hasSign = nameType == 0 ? fromOutSaveData.getHasSignName() : cancelFileResponse.getHasSignName();
            if (!hasSign) {
                QrData data = new QrData();
                data.setFrom(1);
                Intent intent = new Intent(getActivity(), SignActivity.class);
                intent.putExtra("dto", data);
                // The drawn signature comes back in onActivityResult under this request code.
                startActivityForResult(intent, 10011);
            } else {
                applySignature();
            }
        }
    }

    /**
     * 申请签名
     */
    private void applySignature() {
        // Marks the signature as present and puts its URL on the last page. In the agreement flow
        // the point strategy also marks the image parameter as shown, while other strategies
        // scroll to the last page. The cancellation flow sets the show-image flag on the file on
        // screen instead.
        if (nameType == 0) {
            fromOutSaveData.setHasSignName(true);
            String electronic = fromOutSaveData.getElectronic();
            if (mList.size() > 0) {
                SignData signData = mList.get(mList.size() - 1);
                signData.setSignUrl(electronic);
                if (requestAgreementBody.getFileStrategy() == 1) {
                    updateData("imageUrl", 0);
                } else {
                    binding.recyclerView.smoothScrollToPosition(mList.size() - 1);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            cancelFileResponse.setHasSignName(true);
            int index = cancelFileResponse.getPageIndex() - 1;
            cancelFileResponse.getFileDtos().get(index).setShowImg(true);
            if (mList.size() > 0) {
                SignData signData = mList.get(mList.size() - 1);
                signData.setSignUrl(cancelFileResponse.getElectronic());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets show on every point whose parameter key equals keyType, so all duplicates with that key
     * are shown. Flag 0 searches sealList; any other flag searches temp, the points of the page
     * last bound, so only points on that page are reached. The marks appear once the adapter is
     * notified and onLoadImge redraws.
     */
    private void updateData(String keyType, int i) {
        if (i == 0) {
            if (sealList != null && sealList.size() > 0) {
                for (AgreementParamsPointData datum : sealList) {
                    if (keyType.equals(datum.getParameterKey())) {
                        datum.setShow(true);
                    }
                }
            }
        } else {
            if (paramsList != null && paramsList.size() > 0) {
                for (AgreementParamsPointData datum : temp) {
                    if (keyType.equals(datum.getParameterKey())) {
                        datum.setShow(true);
                    }
                }
            }
        }
    }


    /**
     * Loads the agreement after the current index, or opens the code dialog when none is left.
     * With three agreements and index 1, the test 2 > 1 holds and agreement 2 is requested; with
     * index 2 the test fails and the dialog opens. All page and point lists are cleared first so
     * pages of the previous agreement are not mixed in.
     */
    private void getXy() {
        //拼接下一次的协议签名参数
        List<RegisterContentResponse.AgreementBean> configAgreementList = fromOutResult.getConfig().getConfigAgreementList();
        if ((configAgreementList.size() - 1) > fromOutSaveData.getAgreementIndex()) {
            mList.clear();
            sealList.clear();
            paramsList.clear();
            apList.clear();
            adapter.notifyDataSetChanged();
            // The body is built for index + 1. This fragment never writes the agreement index
            // itself, yet later handlers read getAgreementIndex() as the agreement on screen.
            requestAgreementBody = viewModel.getAgreementRequestBody(fromOutResult, fromOutSaveData, fromOutSaveData.getAgreementIndex() + 1, binding);
            if (requestAgreementBody.getFileStrategy() == 1) {
                // The point strategy fetches page images and parameter points through
                // pointResponse; otherwise the contract pages arrive in chengLanAgreement.
                viewModel.getAgreementPoint(requestAgreementBody.getConfigId(), requestAgreementBody.getAgreementId(), requestAgreementBody.getPersonId());
            } else {
                viewModel.getChengLanAgreement(requestAgreementBody);
            }
            signType = requestAgreementBody.getSignType();
            // Agreements that need a stamp fetch the seal URL only when none is stored yet;
            // gzRespone saves it.
            if (requestAgreementBody.getSignType() != 0 && TextUtils.isEmpty(fromOutSaveData.getOfficialSealUrl())) {
                viewModel.getGzUrl(fromOutResult.getPersonName());
            }
        } else {
            showCodeDialog();
        }
    }


    @Override
    public void initData() {
        if (getArguments() != null) {
            nameType = getArguments().getInt("type", 0);
            fromOutResult = (RegisterContentResponse) getArguments().getSerializable("fromOutResult");
            fromOutSaveData = (SignRequestData) getArguments().getSerializable("fromOutSaveData");
            cancelFileResponse = (CancelFileListData) getArguments().getSerializable("cancelFileResponse");
        }

        adapter = new SignContractImageAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.header.llTopbar.setVisibility(View.VISIBLE);
        // In the agreement flow, contract type 0 gets the first title; any other type, or a
        // missing result, gets the second.
        binding.header.tvTitle.setText(nameType == 0 ? (fromOutResult != null && fromOutResult.getContractType() == 0 ? "分销协议" : "承揽协议") : "注销协议");
        PagerSnapHelper helper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Records the position a fling will settle on.
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                lastIndex = targetSnapPosition;
                return targetSnapPosition;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };
        helper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached on the first layout pass only. The listener removes itself,
        // using the older removal method before Jelly Bean, so later passes do not attach it
        // again.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                binding.recyclerView.setAdapter(adapter);
            }
        });
        if (nameType == 0) {
            // Agreement flow: a fresh confirm body collects each signed file until the SMS confirm
            // step.
            newRequestBody = new NewSignRequestBody();
            newRequestBody.setRegisterId(UserUtils.getRegistId(getActivity()));
            newRequestBody.setId(fromOutResult.getId());
            getXy();
        } else {
            setCancelPageData();
        }
    }


    /**
     * Shows the cancellation file at the page index and then increments the index, so it always
     * names the next file. With two files, index 0 shows file 0 with "下一份" and becomes 1; the next
     * call shows file 1 with "完成" and becomes 2. The call after that finds 2 not below 2, fills
     * every file with the signature, today's date and signatory details, and opens the code
     * dialog. A null or empty file list does nothing.
     */
    private void setCancelPageData() {
        List<CancelFileData> fileDtos = cancelFileResponse.getFileDtos();
        if (fileDtos != null && fileDtos.size() > 0) {
            int index = cancelFileResponse.getPageIndex();
            if (index < cancelFileResponse.getFileDtos().size()) {
                binding.tvDone.setText(index == cancelFileResponse.getFileDtos().size() - 1 ? "完成" : "下一份");
                mList.clear();
                adapter.notifyDataSetChanged();
                //时间
                binding.tvDate.setVisibility(fileDtos.get(index).getTimeY() > 1 && fileDtos.get(index).getTimeX() > 1 ? View.VISIBLE : View.GONE);

                // Cancellation pages use sign type 0 and file strategy 0; the date button shows
                // only when both date coordinates exceed 1.
                setImage(fileDtos.get(index).getFileUrl(), 0, 0);
                index++;
                cancelFileResponse.setPageIndex(index);
            } else {
                List<CancelFileData> fileDtos1 = cancelFileResponse.getFileDtos();
                if (fileDtos1 != null && fileDtos1.size() > 0) {
                    for (CancelFileData data : fileDtos1) {
                        data.setImgUrl(cancelFileResponse.getElectronic());
                        data.setTimeUrl(DateTimeUtil.getDays(System.currentTimeMillis()));
                        data.setSignatoryIdCard(cancelFileResponse.getIdentityNumber());
                        data.setSignatoryName(cancelFileResponse.getName());
                        data.setSignatoryPhone(cancelFileResponse.getPhoneNumber());
                    }
                }
                showCodeDialog();
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvSign.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
        binding.header.ivBack.setOnClickListener(this);
        binding.tvStamp.setOnClickListener(this);

        // Each bound page is reported back through onLoadImge, where its marks are drawn.
        adapter.setOnViewDisplayListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback rebinds all visible pages, which reruns onLoadImge and
                // redraws their marks while swiping.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadImge(ImageView imageView, int index, ViewGroup layout) {
        int actWidth = ScreenUtil.getActWidth(getActivity());
        Float height = actWidth / 0.707f;
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(actWidth, height.intValue()));
        // lastIndex is overwritten with the bound position, so every lookup below uses this page,
        // not necessarily the one in view.
        lastIndex = index;

        viewModel.loadImage(mList.get(lastIndex).getImageUrl(), imageView);
        if (nameType == 0) {
            List<ContractParamEntitiesBean> list = requestAgreementBody.getContractParamEntities();
            temp.clear();
            // Point strategy: gathers the agreement, seal and user points whose 1-based page index
            // matches this position, fills their values from contract parameters with the same
            // name, and draws them.
            if (mList.get(lastIndex).getFileStrategy() == 1) {
                for (AgreementParamsPointData ap : apList) {
                    if (ap.getPageIndex() - 1 == lastIndex) {
                        temp.add(ap);
                    }
                }
                for (AgreementParamsPointData seal : sealList) {
                    if (seal.getPageIndex() - 1 == lastIndex) {
                        temp.add(seal);
                    }
                }
                for (AgreementParamsPointData param : paramsList) {
                    if (param.getPageIndex() - 1 == lastIndex) {
                        temp.add(param);
                    }
                }
                for (ContractParamEntitiesBean bean : list) {
                    for (AgreementParamsPointData data : temp) {
                        // Values are matched by name, so a point with no matching parameter keeps
                        // its previous value.
                        if (data.getParameterKey().equals(bean.getParamName())) {
                            data.setParameterValue(bean.getParamValue());
                        }
                    }
                }
                viewModel.drawViewLayout(temp, fromOutResult, fromOutSaveData, layout);
            } else {
                // Other strategies draw nothing on earlier pages; only the last page gets the
                // signing layout.
                layout.removeAllViews();
                if (lastIndex == mList.size() - 1) {
                    viewModel.setLayout(layout, fromOutSaveData, 45, 100, mList.get(lastIndex));
                }
            }
        } else {
            // The cancellation flow leaves drawing to the view model, passing the whole file list
            // and the position.
            viewModel.drawViewLayout(layout, cancelFileResponse, lastIndex);
        }
    }

    /**
     * Builds the dialog and its listeners only on the first call and reuses them afterwards.
     * Confirming needs a non-empty code equal to msgCode; the final request is then confirmSign
     * for agreements or signCancelFile for cancellation files.
     */
    private void showCodeDialog() {
        showDialog = true;
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.xfh_dialog_msg, null);
            dialog = new FullScreenDialog.Builder(getContext())
                    .setWrap(true)
                    .setContentView(view)
                    .create();
            getCode = view.findViewById(R.id.tv_getCode);
            confirm = view.findViewById(R.id.tv_confirm);
            code = view.findViewById(R.id.et_code);
            dialog.setOnDismissListener(dia -> {
                // Closing the dialog stops the countdown and allows a new code request.
                viewModel.shutDownMsgCountDown();
                getCode.setClickable(true);
            });
            getCode.setOnClickListener(v -> {
                viewModel.getFgMsgCode(2, UserUtils.getUserPhone(getActivity()));
                // The button stays unclickable until the request fails, the dialog closes or the
                // countdown reaches zero, which blocks repeat requests.
                getCode.setClickable(false);
            });

            confirm.setOnClickListener(v -> {
                String codeNumber = code.getText().toString().trim();
                if (!TextUtils.isEmpty(codeNumber)) {
                    if (codeNumber.equals(msgCode)) {
                        dialog.dismiss();
                        viewModel.shutDownMsgCountDown();
                        if (nameType == 0) {
                            // Contract type 1 selects "newSigned2"; any other type selects
                            // "newSigned3".
                            viewModel.confirmSign(fromOutResult.getContractType() == 1 ? "newSigned2" : "newSigned3", newRequestBody);
                        } else {
                            //签署注销文件
                            viewModel.signCancelFile(cancelFileResponse);
                        }
                    } else {
                        ToastUtils.showShort("验证码错误");
                    }
                } else {
                    ToastUtils.showShort("请输入验证码");
                }
            });
        }


        dialog.show();
    }


    @Override
    public void initViewObservable() {

        viewModel.cancelFilesResponse.observe(this, resultResponse -> {
            if (resultResponse != null) {
                if (resultResponse.getCode().equals("1")) {
                    ToastUtils.showShort("签署成功");
                    // Only type 1 opens WriteOffActivity; every other type, the agreement flow
                    // included, just finishes.
                    if (1 == nameType) {
                        WriteOffActivity.signToStart(getContext());
                    } else {
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showShort((String) resultResponse.getData());
                }
            }
        });

        viewModel.gzRespone.observe(this, resultResponse -> {
            if (resultResponse != null && resultResponse.getCode().equals("1")) {
                // The seal URL is stored in both objects so later submits and stamp taps use it.
                fromOutResult.setOfficialSealUrl((String) resultResponse.getData());
                fromOutSaveData.setOfficialSealUrl((String) resultResponse.getData());
            }
        });
        viewModel.confirmSignResponse.observe(this, resultResponse -> {
            if (resultResponse != null) {
                if (resultResponse.getCode().equals("1")) {
                    ToastUtils.showShort("签署成功");
                    getActivity().finish();
                } else {
                    ToastUtils.showShort((String) resultResponse.getData());
                }
            }
        });

        viewModel.msgCountDown.observe(this, x -> {
            // A zero count restores the request button; other counts show as seconds, e.g. 42 as
            // "42s".
            if (x.getCount() == 0) {
                getCode.setText("获取验证码");
                getCode.setEnabled(true);
                getCode.setClickable(true);
            } else {
                getCode.setText(String.format(Locale.getDefault(), "%ds", x.getCount()));
            }
        });

        //验证码
        viewModel.responseFgMsg.observe(this, responseResponse -> {
            if (responseResponse.getCode().equals("1")) {
                ToastUtils.showShort("获取成功!");
                // Kept for the local comparison in the confirm listener.
                msgCode = (String) responseResponse.getData();
                viewModel.startMsgCountdown(2);
            } else {
                getCode.setClickable(true);
                ToastUtils.showShort((String) responseResponse.getData());
            }
        });
        //签署协议
        viewModel.signAgreementResult.observe(this, responseResponse -> {
            if (responseResponse != null) {
                if (responseResponse.getCode().equals("1")) {
                    // The old sign endpoint returns the signed file URL directly as data.
                    htImageUrl = (String) responseResponse.getData();
                    signAgreementAndGetNext(fromOutSaveData, fromOutResult);
                } else {
                    ToastUtils.showShort((String) responseResponse.getData());
                }
            }
        });

        //承揽协议
        viewModel.chengLanAgreement.observe(this, responseResponse -> {
            if (responseResponse != null) {
                if (responseResponse.getCode().equals("1")) {
                    ContractData contractData = responseResponse.getData(ContractData.class);
                    SignRequestData localSaveData = fromOutSaveData;
                    RegisterContentResponse response = fromOutResult;
                    // Stores the returned page URLs and remote number on the agreement at the
                    // current index, then reads its sign, date and stamp positions.
                    int agreementIndex = localSaveData.getAgreementIndex();
                    localSaveData.getAgreementVoList().get(agreementIndex).setParamsUrl(contractData.getParamsUrl());
                    localSaveData.getAgreementVoList().get(agreementIndex).setRemoteUnique(contractData.getRemoteUnique());
                    RegisterContentResponse.Agreement agreement = response.getConfig().getConfigAgreementList().get(agreementIndex).getAgreement();

                    if (agreement.getSignType() != 1) {
                        if (!TextUtils.isEmpty(agreement.getSignGrid())) {
                            // Grids are "x,y" strings, e.g. "120,340" gives X 120 and Y 340. Sign
                            // positions are read unless the sign type is 1, stamp positions unless
                            // it is 0.
                            localSaveData.setImgX(Integer.parseInt(agreement.getSignGrid().split(",")[0]));
                            localSaveData.setImgY(Integer.parseInt(agreement.getSignGrid().split(",")[1]));
                        }
                    }
                    if (!TextUtils.isEmpty(agreement.getDateGrid())) {
                        localSaveData.setTimeX(Integer.parseInt(agreement.getDateGrid().split(",")[0]));
                        localSaveData.setTimeY(Integer.parseInt(agreement.getDateGrid().split(",")[1]));
                    } else {
                        // With no date grid both values reset to 0, so the done check skips the
                        // date requirement.
                        localSaveData.setTimeX(0);
                        localSaveData.setTimeY(0);
                    }
                    if (agreement.getSignType() != 0) {
                        if (!TextUtils.isEmpty(agreement.getStampGrid())) {
                            localSaveData.setStampX(Integer.parseInt(agreement.getStampGrid().split(",")[0]));
                            localSaveData.setStampY(Integer.parseInt(agreement.getStampGrid().split(",")[1]));
                        }
                    }
                    // Pages use file strategy 0, so onLoadImge draws the signing layout on the
                    // last page only.
                    setImage(contractData.getParamsUrl(), agreement.getSignType(), 0);
                } else {
                    ToastUtils.showShort((String) responseResponse.getData());
                }
            }
        });

        //协议坐标点
        viewModel.pointResponse.observe(this, responseResponse -> {
            if (responseResponse != null) {
                if (responseResponse.getCode().equals("1")) {
                    AgreementPointResponse response = responseResponse.getData(AgreementPointResponse.class);
                    List<AgreenmentPage> signatoryImageEntities = response.getParamsResData().getSignatoryImageEntities();
                    // The three point lists are replaced, not merged, by the server's lists for
                    // this agreement.
                    sealList = response.getHatchAgreementSealParameters();
                    paramsList = response.getUserParameters();
                    apList = response.getHatchAgreementParameters();
                    int index = fromOutSaveData.getAgreementIndex();
                    RegisterContentResponse.AgreementBean bean = fromOutResult.getConfig().getConfigAgreementList().get(index);
                    RegisterContentResponse.Agreement agreement = bean.getAgreement();
                    StringBuffer buffer = new StringBuffer();
                    if (signatoryImageEntities != null && signatoryImageEntities.size() > 0) {
                        for (AgreenmentPage page : signatoryImageEntities) {
                            buffer.append(page.getImgUrl());
                            buffer.append(",");
                        }
                        // Page URLs are joined with commas and the trailing comma dropped, e.g.
                        // "a,b," becomes "a,b", which setImage splits back into pages. When no
                        // page is returned nothing is shown.
                        String substring = buffer.toString().substring(0, buffer.length() - 1);
                        setImage(substring, agreement.getSignType(), 1);
                    }
                } else {
                    ToastUtils.showShort((String) responseResponse.getData());
                }
            }
        });
        viewModel.newSignAgreementResult.observe(this, responseResponse -> {
            if (responseResponse != null) {
                if (responseResponse.getCode().equals("1")) {
                    AgreementUrlsResponseData response = responseResponse.getData(AgreementUrlsResponseData.class);
                    List<AgreenmentPage> contractFileImageEntityList = response.getData().getContractFileImageEntityList();
                    StringBuffer buffer = new StringBuffer();
                    if (contractFileImageEntityList != null) {
                        for (AgreenmentPage page : contractFileImageEntityList) {
                            buffer.append(page.getImgUrl());
                            buffer.append(",");
                        }
                        // Several signed page images become one comma-separated URL; when the list
                        // is null, htImageUrl keeps its previous value.
                        htImageUrl = buffer.substring(0, buffer.length() - 1);
                    }
                    signAgreementAndGetNext(fromOutSaveData, fromOutResult);
                } else {
                    ToastUtils.showShort((String) responseResponse.getData());
                }
            }
        });
    }

    /**
     * Records the just-signed agreement, by its config agreement id and signed URL, in the confirm
     * body and on its save-data entry, then moves on through getXy. The agreement index must
     * therefore still name that agreement at this point.
     */
    private void signAgreementAndGetNext(SignRequestData localSaveData, RegisterContentResponse responseData) {
        SignedFilesBean bean = new SignedFilesBean(responseData.getConfig().getConfigAgreementList().get(localSaveData.getAgreementIndex()).getAgreement().getId(), htImageUrl);
        newRequestBody.getSignedFiles().add(bean);

        SignAgreementBean signAgreementBean = localSaveData.getAgreementVoList().get(localSaveData.getAgreementIndex());
        signAgreementBean.setSignedUrl(htImageUrl);
        getXy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only a successful return from SignActivity is handled; the drawn signature URL is stored
        // for the current flow and then applied to the last page.
        if (resultCode == Activity.RESULT_OK && requestCode == 10011) {
            String iconUrl = data.getStringExtra("url");
            DebugLog.e("sjz===url=" + iconUrl);
            if (nameType == 0) {
                fromOutResult.setElectronic(iconUrl);
                fromOutSaveData.setElectronic(iconUrl);
            } else {
                cancelFileResponse.setElectronic(iconUrl);
            }
            applySignature();
        }
    }
}
