/*
 * Draws a colour-difference chart for batch samples: a sweep-gradient ring around a clipped grid
 * whose horizontal axis carries dA and vertical axis dB, plus two vertical side scales that mark
 * each sample's dC on the left and dL on the right. Samples and their tolerance thresholds arrive
 * through setBatchModelList or setBatchModelGroupList, and setScale can rescale the axes
 * beforehand. onDraw recomputes margins, radius and centre from the current size, then calls the
 * drawing helpers in a fixed order so later layers paint over earlier ones. Point colours come
 * from getPointColor, which compares a sample's dE or CMC 2:1 dE with the pass and warning limits,
 * after any per-axis ranges from the mission model. The helpers share mPaint and mPointPaint, so
 * each one sets the colour, style and filter it needs and resets filters it leaves behind.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.enums.DEType;
import com.dorvirio.aidyeing.model.qc.BatchModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.PlanA;
import com.dorvirio.aidyeing.utils.ArgusUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pixel positions of data values all use getScaleDistance() / mScale pixels per unit, so the grid,
 * labels and points stay aligned whenever the scale changes.
 */
public class CircleView extends View {
    public static final int MAGENTA = 0xfff40745;
    private static final String TEXT_a = "\u0394a";
    private static final String TEXT_b = "\u0394b";
    private static final String TEXT_c = "\u0394c";
    private static final String TEXT_L = "\u0394L";
    // draw gradient color
    private static final int[] COLORS = {
            0xfff40745,
            0xff0000ff,
            0xff00ff00,
            0xffffff00,
            0xfff40745
    };
    /**
     * Pixel sizes derived from ArgusApp's per-dp constants; DP1P4 is truncated to int, so a DP1 of
     * 3 gives 3 * 1.3 = 3.9, stored as 3.
     */
    private static final int DP1 = ArgusApp.DP1;
    private static final int DP10 = ArgusApp.DP10;
    private static final int DP1P4 = (int) (DP1 * 1.3);
    private static final int DP5 = DP1 * 5;
    private static final int DP15 = DP1 * 15;

    // size
    private int mWidth = DP10 * 30;
    /**
     * Default size used when a measure spec is not EXACTLY; mHeight also drives getScaleDistance,
     * so it sets the grid spacing.
     */
    private int mHeight = DP10 * 27;

    // internal paint color
    private int mPaintColor = 0xff999999;

    // top margin
    private float mTop = DP1 * 20;
    // bottom margin
    private float mBottom = DP1 * 20;
    /**
     * Recomputed in every onDraw to the same sum, which keeps the circle horizontally centred.
     */
    private float mLeft;
    private float mRight;
    // border to the second colum location value
    private float mLine2Border = DP1 * 15;
    // circle margin second column
    private float mCircle2TextOffset = DP10;
    // number locate in the second column
    private float num2LineOffset = DP1 * 4;
    // delta
    private float mScale = 0.5f;
    // max value
    private float maxScale = 2.5f;
    // min value
    private float minScale = -2.5f;
    // scale count
    public int mScaleCount;
    // display dashLine circle
    private boolean isDrawMultiPointDashCircle;
    /**
     * Strokes the dashed rings around sample groups; its dash effect is set at draw time.
     */
    private Paint mDashLinePaint;
    private int mDashLineColor;
    // 评估曲线点的虚线圆形的密度，值越大，则间隔愈大
    private float mDashLineInterval;
    // 评估曲线点的虚线长度
    private float mDashLineLength;
    // 评估曲线点的虚线宽度
    private float mDashLineWidth;
    // circle radius
    private float mCircleRadius;
    // circle center coordinate X
    private float mCenterX;
    // circle center coordinate Y
    private float mCenterY;
    // Whether to draw the center point
    private boolean isDrawCenterPoint;
    private int mCenterPointColor;
    // whether draw circle line
    private boolean isDrawCircleLine;
    // Whether to draw NewStdCircle(新标准圆)
    private boolean isDrawNewStdCircle;
    /**
     * When set, drawOuterCircle strokes a ring just outside the filled inner disc, in
     * mSecondCircleColor.
     */
    private boolean isDrawSecondCircle;
    private int mFirstCircleColor;
    private int mSecondCircleColor;
    private int mBackground;
    // 选中后在圆内显示坐标圆点尺寸
    private float mCheckPointRadius;
    // 坐标圆点尺寸
    private float mPointRadius;
    /**
     * Width of the gradient ring; onDraw subtracts it when computing the radius, so the whole
     * stroke fits inside the margins.
     */
    private float mCircleStrokeWidth;
    private int mCircleLineColor;
    /**
     * Colours returned by getPointColor for the warning band, the pass band and failures.
     */
    private int mWaringColor;
    private int mPassColor;
    private int mNotPassColor;
    /**
     * Upper limit of the warning band; a dE above it is drawn in mNotPassColor.
     */
    private double mWarningDE;
    // DE
    private double mDeValue;
    // gradient paint
    private Paint mCirclePaint;
    // point paint
    private Paint mPointPaint;
    // text paint
    private Paint mPaint;

    /**
     * When non-null, getPointColor checks the sample's dL, dA, dB, dC and dH against its min and
     * max limits before looking at dE.
     */
    private MissionModel mQCParam;
    // LABC data
    private List<BatchModel> mBatchList;
    // deCmc = 1:2
    private int mDeType;
    // store the point coordinates
    private List<PointF> mPointList;
    // bounds of the scale number text
    private Rect mNumRect;
    // 新标准圆内部背景和透明度
    private int mNewStdCircleBackground;

    // 虚线线条颜色
    private int mOptDashLineColor;
    private Paint mOptDashLinePaint;
    private PlanA mPlanA;


    /**
     * SOLID blur of 8.3 dp that gives checked points a glow; it is set on the shared point paint
     * only for those draws and then cleared.
     */
    private BlurMaskFilter mBlurMaskFilter; // 模糊掩码过滤器(外阴影)

    /**
     * Groups of samples; drawMultiPointDashCircle rings each group with a dashed circle.
     */
    private List<List<BatchModel>> mBatchGroupList;

    /**
     * Stroke width of the outer ring, measured in grid steps rather than pixels.
     */
    private float mSecondCircleSize;

    /**
     * Without an AttributeSet, initAttrs is skipped: fields keep their initializer values, and
     * fields without one stay zero or false.
     */
    public CircleView(Context context) {
        super(context);
        mPointList = new ArrayList<>();
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointList = new ArrayList<>();
        // Attributes must be read before initPaint, because the paints copy stroke widths and
        // colours from these fields.
        initAttrs(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPointList = new ArrayList<>();
        initAttrs(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPointList = new ArrayList<>();
        initAttrs(context, attrs);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by raw index into the circleView styleable, so each number must
        // match that attribute's position in the declared array; the second argument is the
        // default used when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.circleView);
        this.mBackground = typedArray.getColor(0, context.getResources().getColor(R.color.second_background));
        this.mCircleStrokeWidth = typedArray.getDimension(5, (float) (DP10 * 1.05));
        this.mCircleLineColor = typedArray.getColor(4, context.getResources().getColor(R.color.list_line_50535c));
        this.isDrawCenterPoint = typedArray.getBoolean(11, false);
        this.mCenterPointColor = typedArray.getColor(1, context.getResources().getColor(R.color.white));
        this.mPointRadius = typedArray.getDimension(22, ArgusApp.DP1 * 3.94f);
        this.mCheckPointRadius = typedArray.getDimension(2, ArgusApp.DP1 * 4.7f);
        this.isDrawCircleLine = typedArray.getBoolean(12, true);
        this.mFirstCircleColor = typedArray.getColor(10, 0x33000000);
        this.mSecondCircleColor = typedArray.getColor(25, 0x12ab934d);
        this.isDrawSecondCircle = typedArray.getBoolean(15, true);
        this.mCircle2TextOffset = typedArray.getDimension(3, DP10);
        this.num2LineOffset = typedArray.getDimension(27, DP10 / 2);
        // With the defaults, 11 scale steps 0.5 apart label the axis from -2.5 to 2.5: 0, five
        // positive values and five negative values.
        this.mScale = typedArray.getFloat(23, 0.5f);
        this.maxScale = typedArray.getFloat(16, 2.5f);
        this.minScale = typedArray.getFloat(17, -2.5f);
        this.mScaleCount = typedArray.getInteger(24, 11);
        this.mPassColor = typedArray.getColor(21, 0xff38dbbc);
        this.mWaringColor = typedArray.getColor(28, 0xfffcf466);
        this.mNotPassColor = typedArray.getColor(19, 0xffdd3549);

        this.isDrawMultiPointDashCircle = typedArray.getBoolean(13, false);
        this.mDashLineColor = typedArray.getColor(6, 0xffffa326);
        this.mDashLineInterval = typedArray.getDimension(7, DP1 * 4);
        this.mDashLineLength = typedArray.getDimension(8, (float) (DP1 * 5.6));
        this.mDashLineWidth = typedArray.getDimension(9, DP1);
        this.isDrawNewStdCircle = typedArray.getBoolean(14, false);
        this.mNewStdCircleBackground = typedArray.getColor(18, 0x3b000000);

        this.mOptDashLineColor = typedArray.getColor(20, 0xff979797);
        // Multiplied by the grid step in drawOuterCircle, so the default of 1.0 makes the ring one
        // grid step wide.
        this.mSecondCircleSize = typedArray.getDimension(26, 1.0f);

        // release
        typedArray.recycle();
    }

    /**
     * Builds each paint once. Colours and widths that change per layer are reassigned by the draw
     * helpers.
     */
    private void initPaint() {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mCircleStrokeWidth);
        mCirclePaint.setDither(true);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setDither(true);
        mPointPaint.setStrokeJoin(Paint.Join.ROUND);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mPaintColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(DP1);
        mPaint.setTextSize(36f);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        // The bounds of a sample label at text size 36 give the width of the label column, which
        // onDraw uses in the side margins; calcNumRect replaces them when setScale is called.
        this.mNumRect = getTextBounds("-1.5");
        mDashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDashLinePaint.setStyle(Paint.Style.STROKE);
        mDashLinePaint.setStrokeWidth(mDashLineWidth);
        mDashLinePaint.setColor(mDashLineColor);
        mDashLinePaint.setDither(true);
        mDashLinePaint.setStrokeJoin(Paint.Join.ROUND);

        this.mBlurMaskFilter = new BlurMaskFilter(DP1 * 8.3f, BlurMaskFilter.Blur.SOLID);
        mOptDashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOptDashLinePaint.setStyle(Paint.Style.STROKE);
        mOptDashLinePaint.setStrokeWidth(DP1P4);
        mOptDashLinePaint.setColor(mOptDashLineColor);
        // Dash pattern of one dash of mDashLineLength followed by a gap of mDashLineInterval, with
        // no phase offset.
        mOptDashLinePaint.setPathEffect(new DashPathEffect(new float[]{this.mDashLineLength, this.mDashLineInterval}, 0));
        mOptDashLinePaint.setDither(true);
        mOptDashLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Only an EXACTLY spec replaces the stored size; AT_MOST and UNSPECIFIED keep the current
     * mWidth and mHeight, for example the 30 and 27 DP10 defaults.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * set data
     *
     * @param batchList data
     * @param de
     * @param warningDE
     */
    public void setBatchModelList(List<BatchModel> batchList, double de, double warningDE, int deType, MissionModel missionModel) {
        // Keeps the list reference and the thresholds. de is the pass limit, warningDE the upper
        // warning limit, and deType chooses cmc21dE over dE when it equals DEType.CMCDE21. The
        // view is then relaid out and redrawn.
        this.mBatchList = batchList;
        this.mDeValue = de;
        this.mWarningDE = warningDE;
        this.mDeType = deType;
        this.mQCParam = missionModel;
        requestLayout();
        invalidate();
    }

    public void setBatchModelGroupList(List<List<BatchModel>> batchGroupList, double de, double warningDE, int deType, MissionModel missionModel) {
        // Same thresholds as setBatchModelList, but the groups are drawn only when
        // isDrawMultiPointDashCircle is set. mBatchList is left in place, so both sets can appear.
        this.mBatchGroupList = batchGroupList;
        this.mDeValue = de;
        this.mWarningDE = warningDE;
        this.mDeType = deType;
        this.mQCParam = missionModel;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw background
        canvas.drawColor(mBackground);
        // Each side margin is the axis border plus the label offset, label width and gap to the
        // circle. The radius is (width - 2 * margin - stroke) / 2, so the ring's outer edge meets
        // the margin.
        mLeft = mLine2Border + num2LineOffset + mNumRect.width() + mCircle2TextOffset;
        mRight = mLine2Border + num2LineOffset + mNumRect.width() + mCircle2TextOffset;
        // draw circle
        mCircleRadius = (getWidth() - mLeft - mRight - mCirclePaint.getStrokeWidth()) / 2;
        // init center target
        mCenterX = getWidth() / 2;
        // getWidth() / 2 and getHeight() / 2 are integer divisions before widening, so a width of
        // 601 gives a centre at 300.
        mCenterY = getHeight() / 2;
        // Layer order matters: the filled disc and grid first, then the centre axes, the gradient
        // ring, the axes and captions, and the sample points last so they sit on top.
        drawOuterCircle(canvas);
        drawInternalLines(canvas);
        drawCenterPointLine(canvas);
        drawCircle(canvas);

        // display new-standard Circle
        drawNewStdCircle(canvas);
        // display Axis
        drawOrdinate(canvas);
        drawLabC(canvas);
        // draw LABC points
        drawPointsByLABC(canvas);
        drawMultiPointDashCircle(canvas);
    }

    /**
     * Draw gradient Color
     * 通过SweepGradient(渐变))画渐变圆圈
     *
     * @param canvas canvas
     */
    private void drawCircle(Canvas canvas) {
        // spread the gradient colors evenly around the circle
        float[] positions = new float[COLORS.length];
        // Spreads the colour stops evenly: 5 colours give a step of 0.25 and stops at 0, 0.25,
        // 0.5, 0.75 and 1. The matching first and last colours close the sweep without a seam.
        float average = 1f / (COLORS.length - 1);
        for (int i = 0; i < positions.length; i++) {
            positions[i] = i * average;
        }
        // A new shader is built on every draw because the centre can move when the view is
        // resized.
        SweepGradient sweepGradient = new SweepGradient(mCenterX, mCenterY, COLORS, positions);
        // set color to the paint
        mCirclePaint.setShader(sweepGradient);
        // draw gradient circle
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, mCirclePaint);
    }

    /**
     * draw the point
     *
     * @param canvas canvas
     */
    public void drawPointsByLABC(Canvas canvas) {
        // Clearing mPointList means getPoint's overlap check sees only the points placed during
        // this pass.
        float distance = getScaleDistance();
        mPointList.clear();

        // Unchecked samples are drawn in a first pass and checked ones in a second, so highlighted
        // points and their index labels paint over the rest.
        if (null != mBatchList && mBatchList.size() > 0) {
            // first draw the point that isChecked is false
            for (int i = 0; i < mBatchList.size(); i++) {
                BatchModel model = mBatchList.get(i);
                if (!model.isChecked) {
                    int pointColor = getPointColor(mDeType == DEType.CMCDE21.getType() ? model.cmc21dE : model.dE, model);
                    mPointPaint.setColor(pointColor);
                    PointF pointF = getPoint(distance, model.dA, model.dB);
                    canvas.drawCircle(pointF.x, pointF.y, mPointRadius, mPointPaint);
                    // getCLPoint returns two y coordinates: x holds dC's height on the left scale,
                    // drawn at half of mLine2Border, and y holds dL's height on the right scale.
                    PointF clPoint = getCLPoint(distance, model.dC, model.dL);
                    canvas.drawCircle(mLine2Border / 2, clPoint.x, mPointRadius, mPointPaint);
                    canvas.drawCircle(getWidth() - mLine2Border / 2, clPoint.y, mPointRadius, mPointPaint);
                }
            }
            for (int i = 0; i < mBatchList.size(); i++) {
                BatchModel model = mBatchList.get(i);
                if (model.isChecked) {
                    int pointColor = getPointColor(mDeType == DEType.CMCDE21.getType() ? model.cmc21dE : model.dE, model);
                    mPointPaint.setColor(pointColor);
                    // Checked points get the blur glow, the larger check radius and the sample
                    // index in white beside them; their side-scale marks keep the normal radius.
                    mPointPaint.setMaskFilter(mBlurMaskFilter);
                    PointF pointF = getPoint(distance, model.dA, model.dB);
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(pointF.x, pointF.y, mCheckPointRadius, mPointPaint);
                    canvas.drawText(model.index, pointF.x + DP1 * 8.5f, pointF.y + DP1 * 2.7f, mPaint);
                    PointF clPoint = getCLPoint(distance, model.dC, model.dL);
                    canvas.drawCircle(mLine2Border / 2, clPoint.x, mPointRadius, mPointPaint);
                    canvas.drawCircle(getWidth() - mLine2Border / 2, clPoint.y, mPointRadius, mPointPaint);
                }
            }
            // Clears the glow so that later users of the shared point paint draw sharp circles.
            mPointPaint.setMaskFilter(null);
        }


    }

    /**
     * Draws only when the flag is set and groups exist; otherwise nothing is drawn.
     */
    private void drawMultiPointDashCircle(Canvas canvas) {
        if (!isDrawMultiPointDashCircle) {
            return;
        }
        if (this.mBatchGroupList == null || this.mBatchGroupList.size() == 0) {
            return;
        }
        // Discards the positions recorded by drawPointsByLABC, so overlap checks restart for the
        // group points.
        mPointList.clear();

        float distance = getScaleDistance();
        BatchModel checkedModel = null;
        // Each group's points are drawn. A group of one gets a small dashed ring of 8.2 dp around
        // its point, and larger groups sum dA and dB to find their mean.
        for (int i = 0; i < mBatchGroupList.size(); i++) {
            List<BatchModel> batchModels = mBatchGroupList.get(i);
            float sa = 0;
            float sb = 0;
            for (int j = 0; j < batchModels.size(); j++) {
                BatchModel model = batchModels.get(j);
                int pointColor = getPointColor(mDeType == DEType.CMCDE21.getType() ? model.cmc21dE : model.dE, model);
                mPointPaint.setColor(pointColor);
                PointF pointF = getPoint(distance, model.dA, model.dB);
                PointF clPoint = getCLPoint(distance, model.dC, model.dL);
                canvas.drawCircle(pointF.x, pointF.y, mPointRadius, mPointPaint);
                canvas.drawCircle(mLine2Border / 2, clPoint.x, mPointRadius, mPointPaint);
                canvas.drawCircle(getWidth() - mLine2Border / 2, clPoint.y, mPointRadius, mPointPaint);
                if (model.isChecked) {
                    checkedModel = model;
                }
                if (batchModels.size() > 1) {
                    sa += model.dA;
                    sb += model.dB;
                } else {
                    // 画单个组DashCircle
                    mDashLinePaint.setPathEffect(new DashPathEffect(new float[]{
                            mDashLineLength / 2,
                            mDashLineInterval / 2}, 0));
                    canvas.drawCircle(pointF.x, pointF.y, DP1 * 8.2f, mDashLinePaint);
                }
            }
            // The mean is taken in data units, then mapped to pixels. The ring radius is the
            // largest pixel distance from the mean to any member, plus the point radius and 3.5
            // dp. Example: members at dA 0 and 1, with 40 px per unit, give a mean at 0.5 and a
            // largest distance of 20 px.
            if (batchModels.size() > 1) {
                PointF averagePoint = new PointF();
                averagePoint.x = sa / batchModels.size();
                averagePoint.y = sb / batchModels.size();
                List<Double> circleRadiusList = new ArrayList<>(); // 半径
                for (int j = 0; j < batchModels.size(); j++) {
                    BatchModel model = batchModels.get(j);
                    PointF centerPoint = getPoint(distance, averagePoint.x, averagePoint.y);
                    PointF currentPoint = getPoint(distance, model.dA, model.dB);
                    double rightBottom = Math.sqrt(Math.pow(Math.abs(centerPoint.x - currentPoint.x), 2) +
                            Math.pow(Math.abs(centerPoint.y - currentPoint.y), 2));
                    circleRadiusList.add(rightBottom);
                }
                double maxRadius = Collections.max(circleRadiusList);
                // 画多组DashCircle
                mDashLinePaint.setPathEffect(new DashPathEffect(new float[]{
                        mDashLineLength / 2,
                        mDashLineInterval / 2}, 0));
                PointF averagePointPosition = getPoint(distance, averagePoint.x, averagePoint.y);
                canvas.drawCircle(averagePointPosition.x, averagePointPosition.y, (float) (maxRadius + mPointRadius + DP1 * 3.5f), mDashLinePaint);
            }

        }
        // The checked sample is drawn again after all groups, with glow and index, so it is not
        // covered by other points or rings; if several are checked, only the last one found is
        // highlighted.
        if (checkedModel != null) {
            int pointColor = getPointColor(mDeType == DEType.CMCDE21.getType() ? checkedModel.cmc21dE : checkedModel.dE, checkedModel);
            mPointPaint.setColor(pointColor);
            PointF pointF = getPoint(distance, checkedModel.dA, checkedModel.dB);
            PointF CLPointF = getCLPoint(distance, checkedModel.dC, checkedModel.dL);
            mPointPaint.setMaskFilter(mBlurMaskFilter);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(pointF.x, pointF.y, mCheckPointRadius, mPointPaint);
            canvas.drawText(checkedModel.index, pointF.x + DP1 * 8.5f, pointF.y + DP1 * 2.7f, mPaint);
            canvas.drawCircle(mLine2Border / 2, CLPointF.x, mCheckPointRadius, mPointPaint);
            canvas.drawCircle(getWidth() - mLine2Border / 2, CLPointF.y, mCheckPointRadius, mPointPaint);
            mPointPaint.setMaskFilter(null);
        }

    }

    /**
     * get draw point location(point)
     *
     * @param distance  distance between each scale
     * @param dA        dA
     * @param dB        dB
     */
    public PointF getPoint(float distance, double dA, double dB) {
        // Maps values to pixels at distance / mScale per unit, with y inverted. With distance 20
        // and mScale 0.5, dA 1.0 lands 40 px right of centre and dB 1.0 lands 40 px above it.
        float finalDA = mCenterX + (float) (distance / mScale * dA);
        float finalDB = mCenterY - (float) (distance / mScale * dB);
        double formatDouble = ArgusUtils.formatDouble(dA);
        float diffValue = 0;
        // Values beyond the axis range are pinned to the chart edge. dA is tested after
        // ArgusUtils.formatDouble and dB raw; only a pinned dA sets diffValue, used below to nudge
        // overlapping points.
        if (formatDouble > maxScale) {
            finalDA = mCenterX + mCircleRadius;
            diffValue = -mPointRadius;
        } else if (formatDouble < minScale) {
            finalDA = mCenterX - mCircleRadius;
            diffValue = -mPointRadius;
        }
        if (dB > maxScale) {
            finalDB = mTop + mPointRadius / 2;
        } else if (dB < minScale) {
            finalDB = getHeight() - mBottom - mPointRadius;
        }

        PointF pointF = new PointF(finalDA, finalDB);
        // If an equal position was already placed in this pass, a pinned point moves left by one
        // point radius; an unpinned one keeps its position because diffValue stays 0. Every call
        // appends to mPointList.
        if (mPointList.contains(pointF)) {
            pointF = new PointF(finalDA + diffValue, finalDB);
        }

        mPointList.add(pointF);
        return pointF;
    }

    /**
     * Both values map onto the vertical axis with the same scale as getPoint. Out-of-range values
     * are pinned one point radius inside the top or bottom margin.
     */
    public PointF getCLPoint(float distance, double dC, double dL) {
        float finalDC = mCenterY - (float) (distance / mScale * dC);
        float finalDL = mCenterY - (float) (distance / mScale * dL);
        if (dC > maxScale) {
            finalDC = mTop + mPointRadius;
        } else if (dC < minScale) {
            finalDC = getHeight() - mBottom - mPointRadius;
        }
        if (dL > maxScale) {
            finalDL = mTop + mPointRadius;
        } else if (dL < minScale) {
            finalDL = getHeight() - mBottom - mPointRadius;
        }
        return new PointF(finalDC, finalDL);
    }

    /**
     * get point color by de/de(cmc21) value
     *
     * @param de
     * @return
     */
    private int getPointColor(Double de, BatchModel model) {
        // Any per-axis range failure wins, and the sample becomes mNotPassColor whatever its dE.
        // Otherwise de <= mDeValue passes, de <= mWarningDE warns, and larger values fail. With
        // limits 1.0 and 1.5, a de of 1.2 is a warning. A de of NaN fails every comparison and
        // falls through to 0.
        int color = 0;

        if (null != mQCParam) {
            if (!(ArgusUtils.validateValue(mQCParam.DL_Min, mQCParam.DL_Max, model.dL) &&
                    ArgusUtils.validateValue(mQCParam.Da_Min, mQCParam.Da_Max, model.dA) &&
                    ArgusUtils.validateValue(mQCParam.Db_Min, mQCParam.Db_Max, model.dB) &&
                    ArgusUtils.validateValue(mQCParam.DC_Min, mQCParam.DC_Max, model.dC) &&
                    ArgusUtils.validateValue(mQCParam.DH_Min, mQCParam.DH_Max, model.dH))) {
                return mNotPassColor;
            } else {
                if (de <= mDeValue) {
                    return mPassColor;
                } else if (de > mDeValue && (de <= mWarningDE)) {
                    return mWaringColor;
                } else if (de > mWarningDE) {
                    return mNotPassColor;
                }
            }
        } else {
            if (de <= mDeValue) {
                return mPassColor;
            } else if (de > mDeValue && (de <= mWarningDE)) {
                return mWaringColor;
            } else if (de > mWarningDE) {
                return mNotPassColor;
            }
        }

        return color;
    }

    /**
     * get point color by de/de(cmc21) value
     *
     * @param de
     * @return
     */
    private int getPointColor2(Double de) {
        // Same dE banding as getPointColor, without the per-axis range check.
        int color = 0;

        if (de <= mDeValue) {
            return mPassColor;
        } else if (de > mDeValue && (de <= mWarningDE)) {
            return mWaringColor;
        } else if (de > mWarningDE) {
            return mNotPassColor;
        }
        return color;
    }

    /**
     * 画 NewStdCircle(新标准圆圈)
     *
     * @param canvas
     */
    private void drawNewStdCircle(Canvas canvas) {
        // Draws only when the flag is on and a PlanA has been supplied.
        if (!isDrawNewStdCircle) return;
        if (null == mPlanA) return;

        mPointPaint.setColor(this.mNewStdCircleBackground);
        // Centres the circle at PlanA's a and b with the same mapping as getPoint, but without
        // clamping or overlap tracking.
        float pointX = mCenterX + (float) (getScaleDistance() / mScale * mPlanA.a);
        float pointY = mCenterY - (float) (getScaleDistance() / mScale * mPlanA.b);
        // The radius is two grid steps, which is 2 * mScale in data units: 1.0 with the default
        // scale of 0.5.
        float distance = getScaleDistance() * 2;
        canvas.drawCircle(pointX, pointY, distance, mPointPaint);
        // The dashed outline is inset by half its stroke so it lies on the filled disc's edge. The
        // cross lines extend 15 dp beyond the circle to leave room for the captions.
        canvas.drawCircle(pointX, pointY, distance - DP1P4 / 2, mOptDashLinePaint);
        canvas.drawLine(pointX - distance - DP15, pointY, pointX + distance + DP15, pointY, mOptDashLinePaint);
        canvas.drawLine(pointX, pointY - distance - DP15, pointX, pointY + distance + DP15, mOptDashLinePaint);

        if (this.isDrawCenterPoint) {
            mPointPaint.setColor(this.mCenterPointColor);
            canvas.drawCircle(pointX, pointY, this.mPointRadius, mPointPaint);
        }

        // Leaves the text size at 22; drawOrdinate, which runs next, sets it back to 36 before
        // drawing labels.
        mPaint.setTextSize(22f);
        mPaint.setColor(this.mPaintColor);
        Rect rect = new Rect();
        mPaint.getTextBounds(TEXT_b, 0, TEXT_b.length(), rect);
        canvas.drawText(TEXT_a, pointX + distance + DP15 + DP5,
                pointY + rect.height() / 2, mPaint);
        canvas.drawText(TEXT_b,
                pointX + rect.width() / 2,
                pointY - distance - DP15 + rect.height() / 2 , mPaint);
    }

    /**
     * draw two centerPointLine a,b
     *
     * @param canvas
     */
    private void drawCenterPointLine(Canvas canvas) {
        // Draws the two centre axes across the full diameter, with an optional centre dot.
        mPaint.setColor(this.mPaintColor);
        mPaint.setStrokeWidth(DP1);
        canvas.drawLine(mCenterX, mCenterY - mCircleRadius, mCenterX, mCenterY + mCircleRadius, mPaint);
        canvas.drawLine(mCenterX - mCircleRadius, mCenterY, mCenterX + mCircleRadius, mCenterY, mPaint);
        if (this.isDrawCenterPoint) {
            mPointPaint.setColor(this.mCenterPointColor);
            canvas.drawCircle(mCenterX, mCenterY, this.mPointRadius, mPointPaint);
        }
    }

    /**
     * draw internal lines
     *
     * @param canvas
     */
    private void drawInternalLines(Canvas canvas) {
        if (!isDrawCircleLine) return;
        // save and restore bracket the circular clip, so only the grid lines are cut to the
        // circle.
        canvas.save();
        // clip the grid lines to the circle
        Path clipPath = new Path();
        clipPath.addCircle(mCenterX, mCenterY, mCircleRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath);

        mPaint.setColor(this.mCircleLineColor);
        mPaint.setStrokeWidth(DP1 * 0.6f);
        float startX = mCenterX;
        float stopX = mCenterX;
        // The default of 11 steps gives (11 - 1) / 2 = 5 lines on each side of centre, one grid
        // step apart; each spans the whole diameter and the clip trims it.
        int middleScale = (this.mScaleCount - 1) / 2;
        float distance = getScaleDistance();
        // draw vertical lines
        for (int i = middleScale; i >= 1; i--) {
            // 0 ~ -2
            startX -= distance;
            stopX -= distance;
            canvas.drawLine(startX, mCenterY - mCircleRadius, stopX, mCenterY + mCircleRadius, mPaint);
        }
        startX = mCenterX;
        stopX = mCenterX;
        for (int i = 1; i <= middleScale; i++) {
            // 0 ~ 2
            startX += distance;
            stopX += distance;
            canvas.drawLine(startX, mCenterY - mCircleRadius, stopX, mCenterY + mCircleRadius, mPaint);
        }
        // draw horizontal lines
        float startY = mCenterY;
        float stopY = mCenterY;
        for (int i = middleScale; i >= 1; i--) {
            // 0 ~ -2
            startY -= distance;
            stopY -= distance;
            canvas.drawLine(mCenterX - mCircleRadius, startY, mCenterX + mCircleRadius, stopY, mPaint);
        }
        startY = mCenterY;
        stopY = mCenterY;
        for (int i = 1; i <= middleScale; i++) {
            // 0 ~ 2
            startY += distance;
            stopY += distance;
            canvas.drawLine(mCenterX - mCircleRadius, startY, mCenterX + mCircleRadius, stopY, mPaint);
        }
        canvas.restore();
    }

    /**
     * draw outer circle
     *
     * @param canvas
     */
    private void drawOuterCircle(Canvas canvas) {
        // The filled disc has a radius of two grid steps. The ring is centred half its stroke
        // further out, so its inner edge touches the disc: with a step of 20 px and a size of 1,
        // the stroke is 20 px, the radius 50 px and the band runs from 40 to 60 px.
        float distance = getScaleDistance();
        if (isDrawSecondCircle) {
            mPointPaint.setStyle(Paint.Style.STROKE);
            mPointPaint.setStrokeWidth((float) (mSecondCircleSize * distance));
            mPointPaint.setColor(this.mSecondCircleColor);
            canvas.drawCircle(mCenterX, mCenterY, distance * 2 + mPointPaint.getStrokeWidth() / 2,
                    mPointPaint);
        }
        // Puts the shared point paint back to FILL with no stroke width, because later helpers
        // draw filled dots with it.
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setStrokeWidth(0f);
        mPointPaint.setColor(this.mFirstCircleColor);
        canvas.drawCircle(mCenterX, mCenterY, distance * 2, mPointPaint);
    }

    /**
     * create Axis
     *
     * @param canvas
     */
    private void drawOrdinate(Canvas canvas) {
        // Draws the two side scales as vertical lines mLine2Border in from each edge, running
        // between the top and bottom margins.
        mPaint.setColor(this.mPaintColor);
        mPaint.setTextSize(36f);
        float startX = mLine2Border;
        float startY = mTop;
        float endX = startX;
        float endY = getHeight() - mBottom;
        mPaint.setStrokeWidth(DP1 * 0.8f);
        canvas.drawLine(startX, startY, endX, endY, mPaint);
        startX = getWidth() - mLine2Border;
        endX = startX;

        canvas.drawLine(startX, startY, endX, endY, mPaint);
        float num2Line = mLine2Border + num2LineOffset;
        // Right-hand labels end one label width plus the offset inside the right line, mirroring
        // the left column.
        float num2Circle = startX - (num2LineOffset + mNumRect.width());
        int middleScale = mScaleCount / 2;
        float middleDistance = mCenterY + mNumRect.height() / 2;
        boolean decimal;
        String maxScaleStr = String.valueOf(maxScale);
        // The last digit of maxScale picks the label format: 2.5 ends in the odd 5, giving two
        // decimals such as "0.50", while 3.0 ends in the even 0, giving one decimal.
        int decimalOneLast = Integer.parseInt(maxScaleStr.substring(maxScaleStr.length() - 1));
        if (decimalOneLast % 2 == 0) {
            decimal = true;
        } else {
            decimal = false;
        }
        String num;
        // Labels run from 0 at the centre upward one step at a time. Non-negative values get a
        // leading space so they line up with the minus sign of the negative labels.
        for (int i = 0; i <= middleScale; i++) {
            num = getVerticalValue(decimal, i * mScale);
            if (i * mScale >= 0) {
                num = " " + num;
            }
            canvas.drawText(num, num2Line, middleDistance, mPaint);
            canvas.drawText(num, num2Circle, middleDistance, mPaint);
            middleDistance -= getScaleDistance();
        }
        // -1 ~ -2
        middleDistance = mCenterY + mNumRect.height() / 2;
        // Negative labels start one step below the centre, so 0 is not drawn twice.
        for (int i = 1; i <= middleScale; i++) {
            num = getVerticalValue(decimal, -i * mScale);
            middleDistance += getScaleDistance();
            canvas.drawText(num, num2Line, middleDistance, mPaint);
            canvas.drawText(num, num2Circle, middleDistance, mPaint);
        }
    }

    /**
     * get vertical axis number str value
     *
     * @return str value number str value
     */
    private String getVerticalValue(boolean one, double value) {
        // true gives one decimal place and false gives two.
        return one ? String.format("%.1f", value) : String.format("%.2f", value);
    }

    /**
     * create a letter
     *
     * @param canvas
     */
    private void drawLabC(Canvas canvas) {
        // Places the axis captions. Δc and ΔL go at the foot of the left and right scales, Δb
        // beside the top of the vertical axis, and Δa just above the right end of the horizontal
        // axis. All of them are positioned by the width and height of Δb.
        float circleStrokeWidth = 12f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(circleStrokeWidth);
        mPaint.setTextSize(36f);
        Rect bTextBounds = getTextBounds("\u0394b");

        float start = mLine2Border + DP1 * 2;
        canvas.drawText("\u0394c", start,
                getHeight() - bTextBounds.height() / 2, mPaint);

        start = getWidth() - mLine2Border - bTextBounds.width();
        canvas.drawText("\u0394L", start,
                getHeight() - bTextBounds.height() / 2, mPaint);

        start  = mCenterX - bTextBounds.width();
        canvas.drawText("\u0394b", start - DP5,
                mCenterY - mCircleRadius + mTop, mPaint);

        start = mCenterX + mCircleRadius - mCircleStrokeWidth - bTextBounds.width();
        canvas.drawText("\u0394a", start,
                mCenterY - DP5, mPaint);

    }

    /**
     * Also resets mPaint's stroke width and its text size to 36, so the bounds match the size the
     * axis labels are drawn at.
     */
    private Rect getTextBounds(String text) {
        Rect rect = new Rect();
        mPaint.setStrokeWidth(DP1 * 0.8f);
        mPaint.setTextSize(36f);
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * 获取分度尺尺寸
     */
    public float getScaleDistance() {
        // (mHeight - top margin - bottom margin) / mScaleCount in float arithmetic: with mHeight
        // 810 px and 60 px margins, 690 / 11 ≈ 62.7 px per step. It uses the measured mHeight
        // rather than getHeight().
        return (mHeight - mTop - mBottom) / mScaleCount;
    }

    /**
     * 计算出 maxScale
     *
     * @param list
     * @return
     */
    public static double calcMaxScale(List<BatchModel> list) {
        // Returns the largest absolute dA or dB in the list after ArgusUtils.formatDouble, or 0
        // for a null or empty list.
        if (list == null || list.size() == 0) return 0;
        List<Double> abList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            abList.add(Math.abs(list.get(i).dA));
            abList.add(Math.abs(list.get(i).dB));
        }
        return ArgusUtils.formatDouble(Collections.max(abList));
    }

    /**
     * 设置 标尺尺寸
     *
     * @param maxScale maxScale
     */
    public void setScale(double maxScale) {
        // Sets the axis to ±2.5 times the given value with a step of half that value; 1.2 gives
        // ±3.0 in steps of 0.6. mScaleCount is unchanged and nothing is redrawn here.
        this.maxScale = (float) (maxScale * 2.5);
        this.minScale = -this.maxScale;
        this.mScale = (float) (maxScale / 2);
        this.calcNumRect(maxScale * 2.5);
    }

    /**
     * 计算最大刻度值列的宽度
     */
    private void calcNumRect(double maxScale) {
        // Measures the widest label, "-" plus the top value. A "0" is appended when the value has
        // one decimal digit that is odd, matching the two-decimal format in drawOrdinate: 2.5
        // gives "-2.50" and 3.0 gives "-3.0".
        double maxScale100 = ArgusUtils.formatDouble(maxScale);
        String maxScale100Str = String.valueOf(maxScale100);
        String decimals = maxScale100Str.substring(maxScale100Str.lastIndexOf('.'));
        int maxScaleValue = Integer.parseInt(maxScale100Str.substring(maxScale100Str.length() - 1));
        this.mNumRect = getTextBounds("-"
                + maxScale100
                + (decimals.length() == 2 && maxScaleValue % 2 != 0 ? "0" : ""));
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setSecondCircleSize(float size) {
        this.mSecondCircleSize = size;
    }

    /**
     * Supplies the a and b centre for drawNewStdCircle; no redraw is requested here.
     */
    public void setNewStdAdapter(PlanA planA) {
        this.mPlanA = planA;
    }

}
